#!/usr/bin/env python3
"""Build steps that Maven has no plugin for: AAR unpacking, the source set, and aapt.

  android.py unpack AARS_DIR CLASSES_OUT RES_OUT
      Puts every AAR's classes (classes.jar and libs/*.jar) into CLASSES_OUT and its res/
      into RES_OUT/<aar>/res, mended for Debian's aapt 1; writes RES_OUT/packages.txt.
  android.py sources ROOT OUT
      Copies ROOT/src/main/java to OUT, leaving out the paths listed in build-excludes.txt.
  android.py aapt ROOT LIBS_RES GEN_OUT APK_OUT
      Runs aapt over the app's and the AARs' resources: R classes for every package the
      sources import R from and the resource APK that Robolectric loads.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def mend_res(name, data):
    text = data.decode("utf-8")
    if name.startswith("values"):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    elif name.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text.encode("utf-8")


# Jetifier's map for the support-library names that the AARs here still use (SmartRefreshLayout 2.1.0
# is built against the support library; Gradle builds rewrite it with Jetifier).
SUPPORT = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool (UTF8 entries)."""
    if b"android/support/" not in data:
        return data
    out, pos, count, i = [data[:10]], 10, int.from_bytes(data[8:10], "big"), 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unzip_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                continue
            target = os.path.join(out, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(jetify(jar.read(entry)) if entry.endswith(".class") else jar.read(entry))


def unpack(aars, classes_out, res_out):
    stamp = os.path.join(res_out, "aars.txt")
    names = "jetified\n" + "\n".join(sorted(a for a in os.listdir(aars) if a.endswith(".aar")))
    if os.path.exists(stamp) and open(stamp).read() == names:
        return
    packages = []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unzip_jar(z.read(entry), classes_out)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        data = mend_res(folder, data)
                    target = os.path.join(res_out, name, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(data)
                elif entry == "AndroidManifest.xml":
                    match = re.search(r'package="([^"]+)"', z.read(entry).decode("utf-8"))
                    if match:
                        packages.append((name, match.group(1)))
    os.makedirs(res_out, exist_ok=True)
    with open(os.path.join(res_out, "packages.txt"), "w") as f:
        for name, package in packages:
            f.write(f"{name} {package}\n")
    with open(stamp, "w") as f:
        f.write(names)


def sources(root, out):
    excludes = set()
    listed = os.path.join(root, "build-excludes.txt")
    if os.path.exists(listed):
        excludes = {l.strip() for l in open(listed) if l.strip() and not l.startswith("#")}
    src = os.path.join(root, "src", "main", "java")
    if os.path.isdir(out):
        shutil.rmtree(out)
    for folder, _, files in os.walk(src):
        for file in files:
            path = os.path.join(folder, file)
            relative = os.path.relpath(path, root)
            if relative in excludes:
                continue
            target = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            shutil.copyfile(path, target)


def r_packages(root):
    found = set()
    pattern = re.compile(r"^import\s+([\w.]+)\.R\b", re.M)
    for base in ("src/main/java", "stubs"):
        for folder, _, files in os.walk(os.path.join(root, base)):
            for file in files:
                if file.endswith((".kt", ".java")):
                    found.update(pattern.findall(open(os.path.join(folder, file), encoding="utf-8").read()))
    return found


def aapt(root, libs_res, gen_out, apk_out):
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    own = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    packages = r_packages(root)
    dirs = [os.path.join(root, "src", "main", "res")]
    for line in open(os.path.join(libs_res, "packages.txt")):
        name, package = line.split()
        packages.add(package)
        if os.path.isdir(os.path.join(libs_res, name, "res")):
            dirs.append(os.path.join(libs_res, name, "res"))
    packages.discard(own)
    shutil.rmtree(gen_out, ignore_errors=True)
    os.makedirs(gen_out)
    os.makedirs(os.path.dirname(apk_out), exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-I", FRAMEWORK, "-J", gen_out, "-F", apk_out,
               "--extra-packages", ":".join(sorted(packages))]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    for d in dirs:
        command += ["-S", d]
    subprocess.run(command, check=True)


if __name__ == "__main__":
    command, args = sys.argv[1], [os.path.abspath(a) for a in sys.argv[2:]]
    {"unpack": unpack, "sources": sources, "aapt": aapt}[command](*args)
