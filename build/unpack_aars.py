#!/usr/bin/env python3
"""Removes from target/classes what an earlier build compiled from the sources (so that a file taken out of the
build leaves no class behind), keeping the AAR classes and the R classes. Then unpacks each AAR that Maven copied: the classes of classes.jar and libs/*.jar go into the class path
(target/classes, or target/test-classes for test-scope AARs), and res/ goes, filtered for aapt, to target/aapt/libres.
Writes target/aapt/lib-packages.txt: the packages of the AARs that have resources (their R classes)."""
import io, os, re, sys, zipfile, shutil
sys.path.insert(0, os.path.dirname(__file__))
import filter_res

T = sys.argv[1]
libres = os.path.join(T, 'aapt', 'libres')
stamp = os.path.join(T, 'aapt', 'unpacked.stamp')
sets = [(os.path.join(T, 'aar-files'), os.path.join(T, 'classes'), True),
        (os.path.join(T, 'test-aar-files'), os.path.join(T, 'test-classes'), False)]
aars = [os.path.join(d, f) for d, _, _ in sets if os.path.isdir(d) for f in sorted(os.listdir(d))]
listing = os.path.join(T, 'aapt', 'aar-classes.txt')
classes = os.path.join(T, 'classes')
if os.path.exists(stamp) and os.path.exists(listing) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
    keep = set(open(listing).read().split('\n'))
    for d, _, fs in os.walk(classes):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), classes)
            if f.endswith('.class') and rel not in keep and not re.match(r'R(\$\w+)?\.class$', f):
                os.remove(os.path.join(d, f))
    sys.exit(0)
shutil.rmtree(classes, ignore_errors=True)
if os.path.exists(os.path.join(T, 'aapt', 'linked.stamp')):
    os.remove(os.path.join(T, 'aapt', 'linked.stamp'))
shutil.rmtree(libres, ignore_errors=True)
packages = []
for src, out, with_res in sets:
    if not os.path.isdir(src):
        continue
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for c in jar.namelist():
                            if (c.endswith('.class') and not c.startswith('META-INF/')) or c.endswith('.kotlin_module'):
                                jar.extract(c, out)
            res = [e for e in aar.namelist() if e.startswith('res/') and not e.endswith('/')]
            if with_res and res:
                manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
                pkg = re.search(r'package="([^"]+)"', manifest).group(1)
                dest = os.path.join(libres, name[:-4])
                for e in res:
                    aar.extract(e, dest)
                filter_res.filter_dir(os.path.join(dest, 'res'))
                packages.append(pkg)
os.makedirs(os.path.dirname(stamp), exist_ok=True)
with open(listing, 'w') as f:
    f.write('\n'.join(os.path.relpath(os.path.join(d, x), classes) for d, _, fs in os.walk(classes) for x in fs))
with open(os.path.join(T, 'aapt', 'lib-packages.txt'), 'w') as f:
    f.write(':'.join(sorted(set(packages))))
open(stamp, 'w').close()
