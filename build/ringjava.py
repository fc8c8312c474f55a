#!/usr/bin/env python3
"""ringjava.py <wt>: javac on the ring's Java files (other Java files pulled in through -sourcepath),
against the jars + target/classes (the included build). Kotlin ring classes are not compiled yet, so
errors that only name a class defined in a .kt file (or a package of .kt files) are filtered out,
unless KTCLASSES names a directory of the compiled ring Kotlin (then every error counts).
Writes <wt>/target/ringjava/errors.txt: <part>\t<file>:<line>: <message> | <symbol> | <location>, and prints counts per part. ~1 min."""
import os, re, subprocess, sys, collections
from compilelib import SHARED, part

wt = os.path.abspath(sys.argv[1]); os.chdir(wt)
ring = [l.strip() for l in open(os.path.join(SHARED, 'core-cycle.txt')) if l.strip() and not l.startswith('#')]
work = 'target/ringjava'; os.makedirs(work, exist_ok=True)
open(work + '/args', 'w').write('\n'.join('src/main/java/' + r for r in ring if r.endswith('.java')))
cp = open('target/cp.txt').read().strip() + ':target/classes'
ktc = os.environ.get('KTCLASSES')  # the ring's Kotlin classes (a ringfix run's target/ringfix/kt): exact errors, no filter
if ktc: cp += ':' + ktc
p = subprocess.run(['javac', '-J-Xmx2g', '-d', work + '/out', '-cp', cp, '-sourcepath', 'src/main/java:stubs:target/generated-src',
                    '-source', '8', '-target', '8', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-implicit:none',
                    '-encoding', 'UTF-8', '@' + work + '/args'], capture_output=True, text=True)
open(work + '/log', 'w').write(p.stdout + p.stderr)
kt = set()
for root, _, fs in os.walk('src/main/java'):
    for f in fs:
        if f.endswith('.kt'): kt.add(f[:-3])
lines = (p.stdout + p.stderr).split('\n'); rs = set(ring); out = []; c = collections.Counter()
i = 0
while i < len(lines):
    m = re.match(r'^src/main/java/(\S+\.java):(\d+): error: (.*)$', lines[i])
    if not m: i += 1; continue
    b = [m.group(3)]; j = i + 1
    while j < len(lines) and j < i + 8 and not re.match(r'^\S+\.java:\d+: error', lines[j]): b.append(lines[j]); j += 1
    i = j
    f = m.group(1)
    if f not in rs: continue
    t = '\n'.join(b)
    if ktc: kt = set()
    s = re.search(r'symbol:\s+(?:class|variable) (\w+)', t)
    if 'cannot find symbol' in b[0] and s and (s.group(1) in kt or s.group(1) == 'DefaultImpls'): continue
    loc = re.search(r'location: (?:class|interface) ([\w.]+)', t)
    if 'cannot find symbol' in b[0] and loc and loc.group(1).split('.')[-1] in kt and not os.path.exists('src/main/java/' + loc.group(1).replace('.', '/') + '.java'): continue
    pk = re.search(r'package ([\w.]+) does not exist', b[0])
    if pk and not ktc and os.path.isdir('src/main/java/' + pk.group(1).replace('.', '/')): continue
    pp = part(f); c[pp] += 1
    extra = ' | '.join(x.strip() for x in b[1:] if x.strip().startswith(('symbol', 'location', 'required', 'found')))
    out.append(f'{pp}\t{f}:{m.group(2)}: {b[0]} | {extra}')
open(work + '/errors.txt', 'w').write('\n'.join(sorted(out)) + '\n')
print(dict(sorted(c.items())), 'total', sum(c.values()))
