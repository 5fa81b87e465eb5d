#!/usr/bin/env python3
"""Computes the kept-out list: repeatedly builds W, drops the files with errors (and the files that import a
class of a dropped file), until the build succeeds. Stub files with errors are moved aside as X.broken.
usage: compute-excludes.py W
W is a copy of the repo made with `tar` (so that file times stay) and without target/src-built; W/ex.txt is the
list it starts from (may be empty) and ends with. build/kept-out-for-good.txt is always kept out. The files it
ends with go into build/excluded-sources.txt, first-commit files and new files alike."""
import os, re, subprocess, sys, collections, time
W = sys.argv[1]
SRC = os.path.join(W, 'src/main/java')
ex = set(l.strip() for l in open(os.path.join(W, 'ex.txt')) if l.strip())
ex |= set(l.strip() for l in open(os.path.join(W, 'build', 'kept-out-for-good.txt')) if l.strip())
allfiles = []
for d, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            allfiles.append(os.path.relpath(os.path.join(d, f), SRC))
# simple names declared per file: file stem + top-level class/object/interface names
decl = {}
pkg = {}
text = {}
for rel in allfiles:
    t = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
    text[rel] = t
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg[rel] = m.group(1) if m else ''
    names = set(re.findall(r'^(?:public |internal |private |abstract |open |final |data |sealed |enum |annotation |inner )*(?:class|interface|object|@interface|enum class)\s+([\w$]+)', t, re.M))
    names.add(os.path.basename(rel).split('.')[0])
    decl[rel] = names
tokens = collections.defaultdict(set)
for rel, t in text.items():
    for w in set(re.findall(r'\w+', t)):
        tokens[w].add(rel)
def dependents(dropped):
    """files that import a dropped file's class by its full name"""
    out = set()
    for d in dropped:
        for n in decl.get(d, ()):
            fq = (pkg[d] + '.' + n) if pkg[d] else n
            for rel in tokens.get(n, ()):
                if rel in ex or rel == d:
                    continue
                if re.search(r'^import\s+' + re.escape(fq) + r'\s*;?\s*$', text[rel], re.M):
                    out.add(rel)
    return out
round_ = 0
while True:
    round_ += 1
    open(os.path.join(W, 'ex.txt'), 'w').write('\n'.join(sorted(ex)) + '\n')
    t0 = time.time()
    p = subprocess.run(['mvn', '-B', '-o', 'compile', '-Dbuild.excludes=' + os.path.join(W, 'ex.txt')],
                       cwd=W, capture_output=True, text=True, env=dict(os.environ, MAVEN_OPTS='-Xmx5g -Xss8m'))
    log = p.stdout + p.stderr
    open(os.path.join(W, 'round%d.log' % round_), 'w').write(log)
    bad = collections.Counter()
    stubbad = collections.Counter()
    for m in re.finditer(r'^(?:\[ERROR\] |e: (?:file://)?)(/[^\s:\[\]]+\.(?:kt|java))', log, re.M):
        path = m.group(1)
        if '/src-built/' in path:
            bad[path.split('/src-built/', 1)[1]] += 1
        elif '/stubs/libs/' in path:
            stubbad[path] += 1
    print('round %d: %.0fs rc=%d, %d files with errors, %d stub files with errors, excluded %d' % (round_, time.time()-t0, p.returncode, len(bad), len(stubbad), len(ex)), flush=True)
    if p.returncode == 0:
        break
    for s in stubbad:
        print('  STUB ERROR (moved away):', s, flush=True)
        os.rename(s, s + '.broken')
    if not bad and not stubbad:
        print(log[-3000:]); sys.exit(1)
    newly = set(bad) - ex
    ex |= newly
    dep = dependents(newly)
    ex |= dep
    print('   +%d erroring, +%d dependents' % (len(newly), len(dep - newly)), flush=True)
open(os.path.join(W, 'ex.txt'), 'w').write('\n'.join(sorted(ex)) + '\n')
print('DONE: excluded', len(ex))
