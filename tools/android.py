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


# The refresh layout AARs (com.scwang) are built against the old support library; as Jetifier
# does in a Gradle build, their class references are pointed at the AndroidX classes.
JETIFY = [(b"android/support/annotation/", b"androidx/annotation/"),
          (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
          (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
          (b"android/support/v4/app/", b"androidx/fragment/app/"),
          (b"android/support/v4/content/", b"androidx/core/content/"),
          (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
          (b"android/support/v4/view/", b"androidx/core/view/"),
          (b"android/support/v4/widget/", b"androidx/core/widget/"),
          (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView")]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (UTF8 entries)."""
    out, i, count, index = bytearray(data[:10]), 10, int.from_bytes(data[8:10], "big"), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
             17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out) + data[i:]


def unzip_jar(data, out):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                continue
            target = os.path.join(out, entry)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            content = jar.read(entry)
            if entry.startswith("com/scwang/") and entry.endswith(".class"):
                content = jetify(content)
            with open(target, "wb") as f:
                f.write(content)


def unpack(aars, classes_out, res_out):
    stamp = os.path.join(res_out, "aars.txt")
    names = "\n".join(sorted(a for a in os.listdir(aars) if a.endswith(".aar"))) + "\njetified"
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
