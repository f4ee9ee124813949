/*
 * Serves virtual accessibility nodes by forwarding provider callbacks to the FontHolder host. Node
 * creation and focus lookup ask the host for an AppEntry and return its info, or null when the
 * host finds none. Actions go straight to the host's performNodeAction. Text search always returns
 * null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.font.FontHolder;

import java.util.List;

public class AccessibilityNodeProviderWrapper extends AccessibilityNodeProvider {

    public final FontHolder host;

    public AccessibilityNodeProviderWrapper(FontHolder host) {
        this.host = host;
    }

    /**
     * CREATION
     */
    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        final AppEntry node = host.getNodeById(virtualViewId);
        return node == null ? null : node.info;
    }

    /**
     * SEARCH
     */
    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        final AppEntry node = host.findFocusNode(focus);
        return node == null ? null : node.info;
    }

    /**
     * EVENTS
     */
    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.performNodeAction(virtualViewId, action, arguments);
    }
}
