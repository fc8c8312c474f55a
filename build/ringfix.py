#!/usr/bin/env python3
"""ringfix.py <wt> [--only FILE]: compile ring files (/work/shared/core-cycle.txt) + candidates
(default: every src/main/java file; --only: a list of paths rel. to src/main/java, ring always added).
Non-ring files with errors are dropped round by round; ring files are never dropped.
When only ring files have errors, writes them per part to <wt>/target/ringfix/errors.txt and
summary.txt (Kotlin stage first; the javac stage only once ring Kotlin is clean).
Writes the surviving non-ring set to <wt>/target/ringfix/cands.txt.
Needs <wt>/target/cp.txt (bash build/classpath.sh <wt>) and R.java under target/generated-src."""
import os, re, subprocess, sys, shutil, time, argparse
from compilelib import SHARED, part as part0, all_sources, extra_sources, kotlinc_cmd, javac_cmd


ap = argparse.ArgumentParser()
ap.add_argument('wt'); ap.add_argument('--only')
ap.add_argument('--closure', action='store_true', help='with each drop, also drop the non-ring files that refer to a dropped file (fewer rounds; over-drops: a name in a comment counts, so ring files may fail on files that would compile)')
args = ap.parse_args()
wt = os.path.abspath(args.wt)
src = os.path.join(wt, 'src/main/java')
cp = open(os.path.join(wt, 'target/cp.txt')).read().strip()
ring = set(l.strip() for l in open(os.path.join(SHARED, 'core-cycle.txt')) if l.strip() and not l.startswith('#'))
incl_part = {}
for p in range(1, 8):
    f = os.path.join(wt, f'build/includes/P{p}.txt')
    if os.path.exists(f):
        for l in open(f):
            incl_part[l.strip()] = f'P{p}'
def part(r):
    p = part0(r)
    return incl_part.get(r, p) if p == '?' else p

if args.only:
    cands = set(l.strip() for l in open(args.only) if l.strip())
else:
    cands = all_sources(src)
if args.only:  # files added or changed against main come in as candidates too
    out = subprocess.run(['git', 'diff', '--name-only', 'main', '--', 'src/main/java'], capture_output=True, text=True, cwd=wt).stdout.split()
    out += subprocess.run(['git', 'ls-files', '--others', '--exclude-standard', 'src/main/java'], capture_output=True, text=True, cwd=wt).stdout.split()
    cands |= set(o[len('src/main/java/'):] for o in out if (o.endswith('.kt') or o.endswith('.java')) and '.2.' not in o)
cands = set(c for c in cands if os.path.exists(os.path.join(src, c))) | ring
extra = extra_sources(wt)
work = os.path.join(wt, 'target/ringfix')
shutil.rmtree(work, ignore_errors=True); os.makedirs(work, exist_ok=True)
def rel(p):
    p = os.path.realpath(p)
    return os.path.relpath(p, src) if p.startswith(src + '/') else None
def log(*a): print(time.strftime('%H:%M:%S'), *a, flush=True)
KT = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+):? (?:error: )?(.*)$')
JV = re.compile(r'^(\S+?\.java):(\d+): error: (.*)$')

def report(stage, errs):
    by = {}
    for r, ln, msg in errs:
        by.setdefault(part(r), []).append(f'{r}:{ln}: {msg}')
    with open(work + '/errors.txt', 'w') as fh:
        for p in sorted(by):
            for l in by[p]: fh.write(f'{p}\t{l}\n')
    summ = f'stage {stage}: ' + ', '.join(f'{p} {len(by[p])}' for p in sorted(by)) + f'; total {len(errs)}; ring files with errors {len(set(e[0] for e in errs))}'
    open(work + '/summary.txt', 'w').write(summ + '\n')
    open(work + '/cands.txt', 'w').write('\n'.join(sorted(cands - ring)) + '\n')
    log(summ)

_info = {}
def info(r):
    """(package, names a file defines, imports, text) of a candidate file, for --closure."""
    if r not in _info:
        t = open(os.path.join(src, r), encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''
        base = os.path.basename(r).rsplit('.', 1)[0]
        names = {base, base + 'Kt'} | set(re.findall(r'^(?:(?:public|private|internal|abstract|open|data|sealed|final|enum|annotation|inline|value|fun)\s+)*(?:class|interface|object|typealias)\s+(\w+)', t, re.M))
        if r.endswith('.kt'): names |= set(re.findall(r'^(?:(?:inline|private|internal|public|suspend|operator|infix)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', t, re.M))
        imps = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.*]+)', t, re.M))
        _info[r] = (pkg, names, imps, t)
    return _info[r]
def closure(bad, pool):
    """the files of pool that refer (same package or an import, and the name as a word) to a file of bad, transitively"""
    out = set(); todo = set(bad)
    while todo:
        by = {}
        for d in todo:
            pkg, names, _, _ = info(d)
            by.setdefault(pkg, set()).update(names)
        todo = set()
        for f in pool - out:
            fpkg, _, imps, t = info(f)
            hit = False
            for pkg, names in by.items():
                if fpkg == pkg or (pkg + '.*') in imps or any(i.startswith(pkg + '.') and i[len(pkg) + 1:].split('.')[0] in names for i in imps):
                    if any(re.search(r'\b' + re.escape(n) + r'\b', t) for n in names if len(n) > 2 and n[0].isupper()): hit = True; break
            if hit: out.add(f); todo.add(f)
    return out

rnd = 0
while True:
    rnd += 1
    kts = sorted(c for c in cands if c.endswith('.kt')); javas = sorted(c for c in cands if c.endswith('.java'))
    for d in ('kt', 'java'):
        shutil.rmtree(f'{work}/{d}', ignore_errors=True); os.makedirs(f'{work}/{d}')
    open(work + '/kt-args', 'w').write('\n'.join([os.path.join(src, c) for c in kts + javas] + extra))
    cmd = kotlinc_cmd('java', work, cp)
    p = subprocess.run(cmd, capture_output=True, text=True, cwd=wt)
    text = p.stdout + p.stderr
    open(work + '/kt.log', 'w').write(text); open(f'{work}/kt.{rnd}.log', 'w').write(text)
    errs = []
    for line in text.splitlines():
        m = KT.match(line)
        if m and (line.startswith('e: ') or ' error' in line):
            r = rel(os.path.join(wt, m.group(1)))
            if r: errs.append((r, m.group(2), m.group(4)))
    if p.returncode != 0:
        if not errs: log('kotlinc failed, no file'); print(text[-3000:]); sys.exit(1)
        bad = set(e[0] for e in errs) - ring
        if bad:
            if args.closure: bad |= closure(bad, cands - ring - bad)
            log(f'round {rnd}: kotlinc drops {len(bad)} non-ring files'); cands -= bad
            open(work + '/dropped.txt', 'a').write(''.join(f'{rnd}\tkotlinc\t{b}\n' for b in sorted(bad))); continue
        report('kotlin', errs); break
    shutil.rmtree(work + '/kt-ok', ignore_errors=True); shutil.copytree(work + '/kt', work + '/kt-ok')  # the ring's Kotlin classes, kept for ringjava/reach (KTCLASSES)
    open(work + '/java-args', 'w').write('\n'.join([os.path.join(src, c) for c in javas] + [e for e in extra if e.endswith('.java')]))
    cmd = javac_cmd(work, cp)
    p = subprocess.run(cmd, capture_output=True, text=True, cwd=wt)
    text = p.stdout + p.stderr
    open(work + '/javac.log', 'w').write(text); open(work + f'/javac.{rnd}.log', 'w').write(text)
    errs = []
    for line in text.splitlines():
        m = JV.match(line)
        if m:
            r = rel(os.path.join(wt, m.group(1)))
            if r: errs.append((r, m.group(2), m.group(3)))
    if p.returncode != 0:
        if not errs: log('javac failed, no file'); print(text[-3000:]); sys.exit(1)
        bad = set(e[0] for e in errs) - ring
        if bad:
            if args.closure: bad |= closure(bad, cands - ring - bad)
            log(f'round {rnd}: javac drops {len(bad)} non-ring files'); cands -= bad
            open(work + '/dropped.txt', 'a').write(''.join(f'{rnd}\tjavac\t{b}\n' for b in sorted(bad))); continue
        report('javac', errs); break
    report('clean', []); log('ring compiles with', len(cands - ring), 'other files'); break
