#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles together (by removing files with
errors until none are left). Usage: fixpoint.py <worktree> [--keep FILE] [--out FILE]
Needs target/cp.txt (build/classpath.sh) and target/generated-src/**/R.java (one mvn generate-sources).
Prints the kept files to --out. kotlinc comes from the local Maven repository
(mvn dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:1.9.25, and
kotlin-daemon-embeddable the same)."""
import os, re, subprocess, sys, shutil, time, argparse
from compilelib import all_sources, extra_sources, kotlinc_cmd, javac_cmd

ap = argparse.ArgumentParser()
ap.add_argument('wt')
ap.add_argument('--out')
ap.add_argument('--only', help='file with candidate paths (relative to src/main/java)')
ap.add_argument('--java', default='java')
args = ap.parse_args()
wt = os.path.abspath(args.wt)
src = os.path.join(wt, 'src/main/java')
out = args.out or os.path.join(wt, 'target/fixpoint-kept.txt')
cp = open(os.path.join(wt, 'target/cp.txt')).read().strip()

if args.only:
    cands = set(l.strip() for l in open(args.only) if l.strip())
else:
    cands = all_sources(src)

extra = extra_sources(wt)  # R classes and stubs

work = os.path.join(wt, 'target/fixpoint')
ERR = re.compile(r'^(\S+?\.(?:kt|java)):\d+:(?:\d+:)? error:', re.M)
ERR_KT = re.compile(r'^(?:e: )?(?:file://)?(/[^:\n]+\.kt):\d+:\d+', re.M)


def rel(p):
    p = os.path.realpath(p)
    if p.startswith(src + '/'):
        return os.path.relpath(p, src)
    return None


def log(*a):
    print(time.strftime('%H:%M:%S'), *a, flush=True)


rnd = 0
while True:
    rnd += 1
    kts = sorted(c for c in cands if c.endswith('.kt'))
    javas = sorted(c for c in cands if c.endswith('.java'))
    shutil.rmtree(work + '/kt', ignore_errors=True)
    shutil.rmtree(work + '/java', ignore_errors=True)
    if rnd == 1:
        for f in os.listdir(work) if os.path.isdir(work) else []:
            if f.endswith('.log'):
                os.remove(os.path.join(work, f))
    os.makedirs(work + '/kt')
    os.makedirs(work + '/java')
    stub_kt = [e for e in extra if e.endswith('.kt')]
    allsrc = [os.path.join(src, c) for c in kts + javas] + extra
    with open(work + '/kt-args', 'w') as fh:
        fh.write('\n'.join(allsrc))
    if kts or stub_kt:
        cmd = kotlinc_cmd(args.java, work, cp)
        p = subprocess.run(cmd, capture_output=True, text=True, cwd=wt)
        text = p.stdout + p.stderr
        open(work + f'/kt-{rnd}.log', 'w').write(text)
        bad = set()
        for line in text.splitlines():
            m = re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error', line) or \
                re.match(r'^e: (?:file://)?(\S+?\.(?:kt|java)):\d+:\d+', line)
            if m:
                if True:
                    r = rel(os.path.join(wt, m.group(1)))
                    if r:
                        bad.add(r)
        if p.returncode != 0:
            if not bad:
                log('kotlinc failed with no attributable file'); print(text[-3000:]); sys.exit(1)
            log(f'round {rnd}: kotlinc drops {len(bad)} files (of {len(kts)} kt)')
            cands -= bad
            continue
    # javac
    with open(work + '/java-args', 'w') as fh:
        fh.write('\n'.join([os.path.join(src, c) for c in javas] + [e for e in extra if e.endswith('.java')]))
    cmd = javac_cmd(work, cp)
    p = subprocess.run(cmd, capture_output=True, text=True, cwd=wt)
    text = p.stdout + p.stderr
    open(work + f'/javac-{rnd}.log', 'w').write(text)
    bad = set()
    for m in ERR.finditer(text):
        r = rel(os.path.join(wt, m.group(1)))
        if r:
            bad.add(r)
    if p.returncode != 0:
        if not bad:
            log('javac failed with no attributable file'); print(text[-3000:]); sys.exit(1)
        log(f'round {rnd}: javac drops {len(bad)} files (of {len(javas)} java)')
        cands -= bad
        continue
    break

with open(out, 'w') as fh:
    fh.write('\n'.join(sorted(cands)) + '\n')
log(f'done: {len(cands)} files compile together -> {out}')
