#!/usr/bin/env python3
"""Links the app's resources with aapt1 and writes the R classes.

Usage: resources.py <basedir> <build directory> <generated source directory>
- copies each AAR's res/ under target/aar-res/ with the aapt2-era syntax aapt1 rejects rewritten;
- declares every id the layouts use (aapt1 rejects forward @id/ references);
- runs aapt package: R.java for the app, target/R.txt, target/resources.ap_;
- writes each library's R class from its R.txt, and an R for every other package named in
  build/r-packages.txt, with the app's ids;
- writes test_config.properties so Robolectric finds the manifest and the resource apk.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
base, target, gen = sys.argv[1:4]
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
aar_dirs = [l.strip() for l in open(os.path.join(target, 'aar-dirs.txt')) if l.strip()]

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ID_TAG2 = re.compile(r'<id\s+name="([^"]+)"\s*>\s*</id>')
STYLEABLE = re.compile(r'(<declare-styleable.*?</declare-styleable>)', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')


def fix_values(text):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = ID_TAG2.sub(r'<item type="id" name="\1"/>', text)
    return STYLEABLE.sub(lambda m: ANDROID_ATTR_FORMAT.sub(r'<attr \1', m.group(1)), text)


res_dirs = []
if os.path.isdir(app_res):
    res_dirs.append(app_res)
copies = os.path.join(target, 'aar-res')
for d in aar_dirs:
    src = os.path.join(d, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        continue
    if os.path.basename(d).startswith('com.android.support_'):
        # the old support library is there for MultiSlider's ContextCompat/DrawableCompat calls
        # only; AndroidX core holds the same resources (and aapt1 rejects the two together)
        continue
    dst = os.path.join(copies, os.path.basename(d), 'res')
    stamp = os.path.join(copies, os.path.basename(d), '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst)
        for root, _, files in os.walk(dst):
            if os.path.basename(root).startswith('values'):
                for f in files:
                    p = os.path.join(root, f)
                    with open(p, encoding='utf-8') as fh:
                        t = fh.read()
                    n = fix_values(t)
                    if n != t:
                        with open(p, 'w', encoding='utf-8') as fh:
                            fh.write(n)
        open(stamp, 'w').close()
    res_dirs.append(dst)

# every id used anywhere
ids = set()
ID_USE = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
for r in res_dirs:
    for root, _, files in os.walk(r):
        for f in files:
            if f.endswith('.xml'):
                with open(os.path.join(root, f), encoding='utf-8', errors='replace') as fh:
                    ids.update(ID_USE.findall(fh.read()))
ids_dir = os.path.join(target, 'gen-ids', 'res', 'values')
os.makedirs(ids_dir, exist_ok=True)
with open(os.path.join(ids_dir, 'ids.xml'), 'w') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        fh.write(f'  <item type="id" name="{i}"/>\n')
    fh.write('</resources>\n')

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', FRAMEWORK]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-S', os.path.dirname(ids_dir), '-J', gen, '--output-text-symbols', target,
        '-F', os.path.join(target, 'resources.ap_')]
p = subprocess.run(cmd, capture_output=True, text=True)
if p.returncode != 0:
    sys.stderr.write(p.stdout + p.stderr)
    sys.exit(p.returncode)

# the app's symbols
symbols = {}
lines = open(os.path.join(target, 'R.txt')).read().splitlines()
for l in lines:
    parts = l.split(' ', 3)
    symbols[(parts[1], parts[2])] = (parts[0], parts[3])
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)


def write_r(package, entries):
    by_type = {}
    for (t, n), (kind, value) in entries:
        by_type.setdefault(t, []).append((n, kind, value))
    out = [f'/* Written by build/resources.py from aapt\'s R.txt. */\npackage {package};\n\n'
           'public final class R {\n']
    for t in sorted(by_type):
        out.append(f'  public static final class {t} {{\n')
        for n, kind, value in by_type[t]:
            if kind == 'int[]':
                value = 'new int[] ' + value
            out.append(f'    public static {"final " if kind == "int" else ""}{kind} {n} = {value};\n')
        out.append('  }\n')
    out.append('}\n')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as fh:
        fh.write(''.join(out))


done = {app_package}
for d in aar_dirs:
    rtxt = os.path.join(d, 'R.txt')
    man = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or not os.path.exists(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    entries = []
    for l in open(rtxt).read().splitlines():
        parts = l.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            entries.append(((parts[1], parts[2]), symbols[(parts[1], parts[2])]))
    write_r(pkg, entries)

extra = os.path.join(base, 'build', 'r-packages.txt')
if os.path.exists(extra):
    for pkg in open(extra).read().split():
        if pkg not in done:
            done.add(pkg)
            write_r(pkg, list(symbols.items()))

cfg = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as fh:
    fh.write(f'android_merged_manifest={manifest}\n'
             f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
             f'android_custom_package={app_package}\n')
