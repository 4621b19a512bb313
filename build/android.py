#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), in place of Android's Gradle plugin.

  android.py BASEDIR TARGET APP_PACKAGE [EXCLUDES...]

- Unzips each AAR's classes.jar and libs/*.jar into target/classes (test scope: target/test-classes).
- Mirrors src/main/java, less the excluded files, into target/generated-sources/app (what is compiled).
- Compiles the app's and the AARs' resources with Debian's aapt v1 against the API 29 framework
  (copies patched as BUILD-FACTS.md says) into target/resources.ap_.
- Writes the R classes of the app and of every AAR package into target/generated-sources/r.
- Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
DEP = re.compile(r"^\s+([^:\s]+):([^:]+):([^:]+):(?:([^:]+):)?([^:]+):(compile|provided|runtime|test|system):(.+?)(?:\s+--.*)?$")


def read_dependencies(target):
    deps = []
    with open(os.path.join(target, "dependencies.txt")) as f:
        for line in f:
            m = DEP.match(line)
            if m:
                deps.append({"group": m[1], "artifact": m[2], "type": m[3], "scope": m[6], "file": m[7]})
    return deps


def unpack_aars(deps, target):
    aars = []
    for d in deps:
        if d["type"] != "aar":
            continue
        out = os.path.join(target, "aars", d["group"] + "-" + d["artifact"])
        stamp = os.path.join(out, ".stamp")
        if not os.path.exists(stamp) or open(stamp).read() != d["file"]:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(d["file"]) as z:
                z.extractall(out)
            with open(stamp, "w") as f:
                f.write(d["file"])
        classes = os.path.join(target, "test-classes" if d["scope"] == "test" else "classes")
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        if d["scope"] != "test":
            aars.append(out)
    return aars


def mirror_sources(basedir, target, excludes):
    src = os.path.join(basedir, "src", "main", "java")
    out = os.path.join(target, "generated-sources", "app")
    shutil.rmtree(out, ignore_errors=True)
    skip = {os.path.normpath(e) for e in excludes}
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if os.path.normpath(os.path.relpath(path, basedir)) in skip or os.path.normpath(rel) in skip:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(out, rel))


def framework_attrs(target):
    """The android: attrs of the API 29 framework that aapt compiles against."""
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/(\w+)", dump)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    return set(open(cache).read().split())


def sdk_attr_ids(deps, target):
    """android.R.attr of the SDK that Robolectric runs (android-all), name -> id."""
    cache = os.path.join(target, "sdk-attrs.txt")
    if not os.path.exists(cache):
        jar = next(d["file"] for d in deps if d["artifact"] == "android-all")
        out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$attr"], capture_output=True, text=True).stdout
        with open(cache, "w") as f:
            for name, value in re.findall(r"int (\w+) = (-?\d+);", out):
                f.write("%s %s\n" % (name, value))
    return {n: int(v) for n, v in (l.split() for l in open(cache) if l.strip())}


def patch_values(text, known):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    unknown = lambda m: m[1] not in known
    text = re.sub(r'<item\s[^>]*?name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                  lambda m: "" if unknown(m) else m[0], text, flags=re.S)

    def styleable(m):
        seen, parts = set(), []
        for attr in re.finditer(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', m[2], flags=re.S):
            name = re.search(r'name="([^"]+)"', attr[1])[1]
            if name in seen or (name.startswith("android:") and name[8:] not in known):
                continue
            seen.add(name)
            a = attr[0]
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            parts.append(a)
        return m[1] + "".join(parts) + "</declare-styleable>"

    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text


def patch_layout(text, known):
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: "" if m[1] not in known else m[0], text)
    return text.replace('"@id/', '"@+id/')


def read_macros(src):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S))
    return {k: v.strip() for k, v in macros.items()}


def inline_macros(text, macros):
    """<macro> values inlined into their @macro/ references."""
    while "@macro/" in text:
        text = re.sub(r"@macro/(\w+)", lambda m: macros[m[1]], text)
    return text


def copy_res(src, dst, known):
    shutil.rmtree(dst, ignore_errors=True)
    macros = read_macros(src)
    for folder in sorted(os.listdir(src)):
        version = re.search(r"-v(\d+)(?:-|$)", folder)
        if version and int(version[1]) >= 30:
            continue
        out_folder = "xml" if folder.startswith("navigation") else folder
        os.makedirs(os.path.join(dst, out_folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, out_folder, name)
            if not name.endswith(".xml"):
                shutil.copy2(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = inline_macros(text.replace("@navigation/", "@xml/"), macros)
            text = patch_values(text, known) if folder.startswith("values") else patch_layout(text, known)
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def read_rtxt(path):
    """R.txt: ({(type, name): value}, {styleable: [child names]})."""
    values, styleables, current = {}, {}, None
    for line in open(path):
        parts = line.split()
        if len(parts) < 4:
            continue
        if parts[0] == "int[]":
            current = parts[2]
            styleables.setdefault(current, [])
        elif parts[1] == "styleable":
            if current and parts[2].startswith(current + "_"):
                styleables[current].append(parts[2][len(current) + 1:])
        else:
            values[(parts[1], parts[2])] = int(parts[3], 16) if parts[3].startswith("0x") else int(parts[3])
    return values, styleables


def write_r(package, entries, styleables, merged, sdk_attrs, out_dir):
    types = {}
    for (t, n) in entries:
        types.setdefault(t, set()).add(n)
    lines = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        lines.append("  public static final class %s {" % t)
        for n in sorted(types[t]):
            lines.append("    public static final int %s = 0x%08x;" % (n, merged.get((t, n), 0) & 0xffffffff))
        lines.append("  }")
    lines.append("  public static final class styleable {")
    for s in sorted(styleables):
        children = []
        for c in styleables[s]:
            if c.startswith("android_"):
                value = sdk_attrs.get(c[8:])
            else:
                value = merged.get(("attr", c))
            if value is not None and c not in [x[1] for x in children]:
                children.append((value & 0xffffffff, c))
        children.sort()
        lines.append("    public static final int[] %s = { %s };" % (s, ", ".join("0x%08x" % v for v, _ in children)))
        for i, (_, c) in enumerate(children):
            lines.append("    public static final int %s_%s = %d;" % (s, c, i))
    lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    basedir, target, package = sys.argv[1], sys.argv[2], sys.argv[3]
    excludes = " ".join(sys.argv[4:]).split()
    deps = read_dependencies(target)
    # Compiled classes start afresh, so that a class whose source has left the build cannot still
    # satisfy a reference to it.
    for folder in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    aars = unpack_aars(deps, target)
    mirror_sources(basedir, target, excludes)

    known = framework_attrs(target)
    res_dirs = []
    app_res = os.path.join(basedir, "src", "main", "res")
    navigation = set()
    if os.path.isdir(app_res):
        copy_res(app_res, os.path.join(target, "res", "app"), known)
        res_dirs.append(os.path.join(target, "res", "app"))
        for folder in os.listdir(app_res):
            if folder.startswith("navigation"):
                navigation |= {os.path.splitext(n)[0] for n in os.listdir(os.path.join(app_res, folder))}
    for aar in aars:
        if os.path.isdir(os.path.join(aar, "res")):
            out = os.path.join(target, "res", os.path.basename(aar))
            copy_res(os.path.join(aar, "res"), out, known)
            if os.listdir(out):
                res_dirs.append(out)

    gen = os.path.join(target, "generated-sources", "aapt")
    rdir = os.path.join(target, "generated-sources", "r")
    for d in (gen, rdir):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(target, "resources.ap_")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(basedir, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    merged, merged_styleables = read_rtxt(os.path.join(gen, "R.txt"))
    sdk_attrs = sdk_attr_ids(deps, target)
    all_styleables = dict(merged_styleables)
    libraries = {}
    for aar in aars:
        rtxt = os.path.join(aar, "R.txt")
        if not os.path.exists(rtxt):
            continue
        lib_package = re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read())[1]
        values, styleables = read_rtxt(rtxt)
        entries, lib_styleables = libraries.setdefault(lib_package, (set(), {}))
        entries |= set(values)
        for s, children in styleables.items():
            lib_styleables.setdefault(s, [])
            lib_styleables[s] += [c for c in children if c not in lib_styleables[s]]
            all_styleables.setdefault(s, [])
            all_styleables[s] += [c for c in children if c not in all_styleables[s]]
    app_entries = set(merged) | {("navigation", n) for n in navigation}
    for n in navigation:
        merged[("navigation", n)] = merged.get(("xml", n), 0)
    write_r(package, app_entries, all_styleables, merged, sdk_attrs, rdir)
    for lib_package, (entries, styleables) in libraries.items():
        if lib_package != package:
            write_r(lib_package, entries, styleables, merged, sdk_attrs, rdir)

    config = os.path.join(target, "classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        f.write("android_custom_package=%s\n" % package)


if __name__ == "__main__":
    main()
