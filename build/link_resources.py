"""Links src/main/res with the res of each AAR (build/aars/pom.xml) through Debian's aapt.

Writes R.java for the app and for every library package (target/generated-sources/r), the resource package
target/app.ap_, and the test_config.properties by which Robolectric loads that package.
Usage: link_resources.py LOCAL_REPOSITORY
Today's AAR resources are older than Debian's aapt; the rewrites below are mechanical (see README.md)."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

from aars import aars, path

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(TOP, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.alvaria.infographic.launcher"


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]*)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]*)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def one_android_attr_each(m):
        seen = set()

        def keep(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="(android:[^"]*)"\s*/>', keep, m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one_android_attr_each, text, flags=re.S)


def copy_res(zf, dest, macros):
    for name in zf.namelist():
        if not name.startswith("res/") or name.endswith("/"):
            continue
        folder = name.split("/")[1]
        v = re.search(r"-v(\d+)(-|$)", folder)
        if v and int(v.group(1)) >= 31:
            continue
        data = zf.read(name)
        if name.endswith(".xml"):
            text = data.decode("utf-8")
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", rewrite_values(text), flags=re.S)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        out = os.path.join(dest, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)


def main(repo):
    libs = os.path.join(TARGET, "aar-res")
    shutil.rmtree(libs, ignore_errors=True)
    res_dirs, packages = [os.path.join(TOP, "src", "main", "res")], []
    for group, artifact, version in aars():
        with zipfile.ZipFile(path(repo, group, artifact, version, "aar")) as zf:
            if "AndroidManifest.xml" in zf.namelist():
                package = re.search(r'package="([^"]+)"', zf.read("AndroidManifest.xml").decode()).group(1)
                if package not in packages and package != PACKAGE:
                    packages.append(package)
            macros = {}
            for name in zf.namelist():
                if name.startswith("res/values") and name.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', zf.read(name).decode()):
                        macros[m.group(1)] = m.group(2).strip()
            dest = os.path.join(libs, f"{artifact}-{version}")
            copy_res(zf, dest, macros)
            # support-compat 28 (for the sliding panel) repeats androidx.core's attrs in an older form
            if os.path.isdir(os.path.join(dest, "res")) and group != "com.android.support":
                res_dirs.append(os.path.join(dest, "res"))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(TOP, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(TARGET, "app.ap_"), "--extra-packages", ":".join(packages)]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(TOP, "src", "main", "assets")):
        cmd += ["-A", os.path.join(TOP, "src", "main", "assets")]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "generated-test-resources", "robolectric", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'app.ap_')}\n"
                f"android_merged_manifest={os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml')}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main(sys.argv[1])
