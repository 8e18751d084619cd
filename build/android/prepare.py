#!/usr/bin/env python3
"""Turns the Android libraries (AARs) and the app's resources into what the JVM build needs.

Usage: prepare.py TARGET_DIR PROJECT_ROOT

- every AAR of TARGET_DIR/aars: its classes.jar and libs/*.jar are unpacked into TARGET_DIR/classes
  (service files joined), its res/ copied to TARGET_DIR/unpacked/<aar>/res with the rewrites that
  Debian's aapt (v1, linking against the API-29 framework) needs, its manifest merged into the app's;
- aapt links PROJECT_ROOT/src/main/res (its navigation graphs as xml resources, a type this aapt lacks,
  given back to R as R.navigation) with all library res into TARGET_DIR/classes/resources.ap_ and
  writes the app's R.java; every library package gets its own R.java, its names from its R.txt and its
  values from the app's;
- com/android/tools/test_config.properties tells Robolectric where the package and manifest are.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

TARGET, ROOT = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
APP_PACKAGE = "ru.bratanor.respect"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # what framework-res.apk knows
LSTAR = 0x01010647  # android:lStar, newer than the framework aapt links against
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"

AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "unpacked")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")


def unpack_jar(data, services):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.upper() == "META-INF/MANIFEST.MF" or name.endswith(
                    (".SF", ".RSA", ".DSA")):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(jar.read(name).decode())
                continue
            out = os.path.join(CLASSES, name)
            if name.endswith(".kotlin_module") and os.path.exists(out):
                # two libraries' modules may share a name (androidx.core's and material-dialogs'
                # "core"): Kotlin reads every module file, whatever it is called
                out = out[:-len(".kotlin_module")] + "-%d.kotlin_module" % len(os.listdir(os.path.dirname(out)))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def too_new(folder):
    return any(int(m) > MAX_API for m in re.findall(r"-v(\d+)(?:-|$)", folder))


def unpack_aars():
    """Unpacks each AAR once; returns [(name, res dir or None, manifest text, R.txt text)]."""
    libs, services = [], {}
    stamp = os.path.join(UNPACKED, ".classes-done")
    fresh = not os.path.exists(stamp)
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        dest = os.path.join(UNPACKED, name)
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            names = z.namelist()
            if fresh:
                for jar in [n for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                    unpack_jar(z.read(jar), services)
            shutil.rmtree(dest, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    if too_new(n.split("/")[1]):
                        continue
                    out = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(z.read(n))
            manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        os.makedirs(dest, exist_ok=True)
        with open(os.path.join(dest, "R.txt"), "w") as f:
            f.write(rtxt)
        res = os.path.join(dest, "res")
        libs.append((name, res if os.path.isdir(res) else None, manifest, rtxt))
    if fresh:
        for name, parts in services.items():
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "w") as f:
                f.write("\n".join(p.strip() for p in parts) + "\n")
        os.makedirs(UNPACKED, exist_ok=True)
        open(stamp, "w").close()
    return libs


def rewrite_res(libs):
    """Rewrites library res that aapt v1 rejects."""
    files = []
    for _, res, _, _ in libs:
        if res:
            for d, _, fs in os.walk(res):
                files += [os.path.join(d, f) for f in fs if f.endswith(".xml")]
    macros = {}
    texts = {}
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        texts[path] = text
    for path, text in texts.items():
        folder = os.path.basename(os.path.dirname(path))
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = re.sub(r"<id(\s)", r'<item type="id"\1', text).replace("</id>", "</item>")
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        else:
            text = re.sub(r'\s(?:android|app):lStar="[^"]*"', "", text)
        if folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def stage_app_res():
    """Copies the app's res for aapt, with navigation/ as xml/ (Debian's aapt has no navigation type)."""
    staged = os.path.join(TARGET, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(APP_RES, staged)
    graphs = []
    nav = os.path.join(staged, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            graphs.append(f[:-4])
            os.rename(os.path.join(nav, f), os.path.join(staged, "xml", f))
        os.rmdir(nav)
    for d, _, fs in os.walk(staged):
        for f in fs:
            if f.endswith(".xml"):
                path = os.path.join(d, f)
                with open(path, encoding="utf-8") as fh:
                    text = fh.read()
                # forward @id/ references, which aapt v1 refuses outside values, declare the id
                new = text.replace("@navigation/", "@xml/").replace('"@id/', '"@+id/')
                if new != text:
                    with open(path, "w", encoding="utf-8") as fh:
                        fh.write(new)
    return staged, graphs


def add_navigation(graphs):
    """Gives the app's R a navigation class that names the graphs by their xml resource ids."""
    path = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    with open(path) as f:
        text = f.read()
    fields = "".join("        public static final int %s=%s;\n" % (g, re.search(
        r"public static final int %s=(0x[0-9a-f]+);" % g, text).group(1)) for g in graphs)
    text = text.replace("public final class R {\n",
                        "public final class R {\n    public static final class navigation {\n%s    }\n" % fields, 1)
    with open(path, "w") as f:
        f.write(text)


def merge_manifests(libs):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app_tree = ET.parse(APP_MANIFEST)
    app = app_tree.getroot()
    application = app.find("application")
    a_name = "{%s}name" % ANDROID_NS
    have = {(e.tag, e.get(a_name)) for e in list(app) + list(application)}
    merged = {}
    for _, _, text, _ in libs:
        if not text:
            continue
        root = ET.fromstring(text.replace("${applicationId}", APP_PACKAGE))
        for e in root:
            if e.tag in ("uses-permission", "uses-feature", "permission") and (e.tag, e.get(a_name)) not in have:
                have.add((e.tag, e.get(a_name)))
                app.insert(list(app).index(application), e)
        lib_app = root.find("application")
        if lib_app is None:
            continue
        for e in lib_app:
            key = (e.tag, e.get(a_name))
            if key in merged:  # one service named by several libraries (Firebase's ComponentDiscoveryService)
                names = {m.get(a_name) for m in merged[key]}
                merged[key].extend(m for m in e if m.tag == "meta-data" and m.get(a_name) not in names)
            if key in have or e.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            have.add(key)
            merged[key] = e
            application.append(e)
    for e in app.iter():
        for k in [k for k in e.attrib if k.startswith("{%s}" % TOOLS_NS)]:
            del e.attrib[k]
    out = os.path.join(TARGET, "merged", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    app_tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


def read_rtxt(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def add_lstar(table):
    """Puts android:lStar back into ColorStateListItem, sorted, with its index."""
    key = ("styleable", "ColorStateListItem")
    if key not in table:
        return
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", table[key][1])]
    old = {i: n for (t, n), (_, v) in table.items()
           if t == "styleable" and n.startswith("ColorStateListItem_") for i in [int(v)]}
    new_ids = sorted(ids + [LSTAR])
    table[key] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in new_ids) + " }")
    for i, n in old.items():
        table[("styleable", n)] = ("int", str(new_ids.index(ids[i])))
    table[("styleable", "ColorStateListItem_android_lStar")] = ("int", str(new_ids.index(LSTAR)))


def write_r(package, entries):
    by_type = {}
    for (t, n), (kind, value) in sorted(entries.items()):
        by_type.setdefault(t, []).append((kind, n, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for t, items in sorted(by_type.items()):
        lines.append("    public static final class %s {" % t)
        for kind, n, value in items:
            lines.append("        public static final %s %s = %s;" % (kind, n, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    libs = unpack_aars()
    rewrite_res(libs)
    manifest = merge_manifests(libs)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(TARGET, "symbols")
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(CLASSES, "resources.ap_")
    app_res, graphs = stage_app_res()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", app_res]
    for _, res, _, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-J", GEN, "--output-text-symbols", symbols, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    sys.stdout.write(result.stdout)
    sys.stderr.write(result.stderr)
    if result.returncode != 0:
        sys.exit("aapt failed")
    add_navigation(graphs)
    table = read_rtxt(os.path.join(symbols, "R.txt"))
    add_lstar(table)
    packages = {}
    for _, _, manifest_text, rtxt in libs:
        m = re.search(r'package="([^"]+)"', manifest_text)
        if not m or not rtxt or m.group(1) == APP_PACKAGE:
            continue
        entries = packages.setdefault(m.group(1), {})
        for line in rtxt.splitlines():
            parts = line.split(None, 3)
            key = (parts[1], parts[2]) if len(parts) == 4 else None
            if key in table:
                entries[key] = table[key]
    for package, entries in packages.items():
        write_r(package, {k: (("int[]" if kind == "int[]" else "int"),
                              "new int[] " + v if kind == "int[]" else v)
                          for k, (kind, v) in entries.items()})
    config = os.path.join(CLASSES, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, APP_PACKAGE))


if __name__ == "__main__":
    main()
