/*
 * Holds the context and prefs the quotes page's listeners need and maps an author name to a
 * portrait drawable. setAuthorImage compares the name against a fixed list in order and falls back
 * to the contacts image, so an unlisted author always gets a picture. The controller itself keeps
 * no other state, and the quote position lives in prefs rather than in fields here.
 */
package app.controller;

import android.content.Context;
import android.widget.ImageView;

import com.alvaria.infographic.launcher.R;

import app.gesture.Prefs;

/**
 * The quotes page's state for its listeners: the context for clipboard, share and resources, and
 * the prefs holding the position in the quote list.
 */
public final class QuoteController {
    /**
     * Used for resources and for system services such as the clipboard and sharing, so it must
     * stay valid for as long as the listeners do.
     */
    public final Context context;
    /**
     * Where the current index into the quote list is read and saved, so the position survives the
     * page being rebuilt.
     */
    public final Prefs prefs;

    public QuoteController(Context context, Prefs prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Shows the author's portrait, matched by name without regard to case, the way the quotes page
     * is first built. Any other author, including null, gets the generic contacts image.
     */
    public static void setAuthorImage(QuoteController controller, ImageView image, String author) {
        // The constant is the receiver of every comparison, so a null author never throws and
        // simply reaches the fallback. Matching ignores case only: "albert einstein" matches, but
        // "Martin Luther King Jr." with a full stop, or a name with extra spaces, does not, and
        // gets the contacts image.
        int portrait;
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_apj;
        } else if ("William Shakespeare".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_william_shakespeare;
        } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_swami_vivekanand;
        } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_abraham_lincoln;
        } else if ("Buddha".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_buddha;
        } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_nelson_mandela;
        } else if ("Albert Einstein".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_albert_einstein;
        } else if ("Aristotle".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_aristotle;
        } else if ("Henry Ford".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_henry_ford;
        } else if ("Plato".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_plato;
        } else if ("Thomas Edison".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_thomas_edison;
        } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_oscar_wilde;
        } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_martin_luther;
        } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_gandhi;
        } else if ("Mother Teresa".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_mother_teresa;
        } else if ("Walt Whitman".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_walt_whitman;
        } else if ("Stephen King".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_stephen_king;
        } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_napoleon_hill;
        } else if ("Jim Rohn".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_jim_rohn;
        } else if ("Robert Frost".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_robert_frost;
        } else if ("Steve Jobs".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_steve_jobs;
        } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_benjamin_franklin;
        } else if ("Bruce Lee".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_bruce_lee;
        } else if ("Elon Musk".equalsIgnoreCase(author)) {
            portrait = R.drawable.quote_elon_musk;
        } else {
            portrait = R.drawable.contacts;
        }
        // The image is set in every branch, replacing any earlier picture, so a reused ImageView
        // never keeps a previous author's portrait.
        image.setImageResource(portrait);
    }
}
