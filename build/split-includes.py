#!/usr/bin/env python3
"""split-includes.py <kept-files> <project> [parts.tsv]: writes build/includes/P*.txt from a list
of kept files (paths under src/main/java), each file to the part of its deepest folder in
parts.tsv (default: ../shared/parts.tsv beside the project; a folder it doesn't list: P6)."""
import os, sys
parts = sys.argv[3] if len(sys.argv) > 3 else os.path.join(sys.argv[2], '..', 'shared', 'parts.tsv')
units = {}
for l in open(parts).read().splitlines()[1:]:
    f = l.split('\t')
    units[f[0]] = f[1]


def part(p):
    d = os.path.dirname(p)
    while d:
        if d in units:
            return units[d]
        d = os.path.dirname(d)
    return 'P6'


out = {f'P{i}': [] for i in range(1, 8)}
for l in open(sys.argv[1]):
    l = l.strip()
    if l:
        out[part(l)].append(l)
for p, files in out.items():
    with open(os.path.join(sys.argv[2], 'build/includes', p + '.txt'), 'w') as fh:
        fh.write(''.join(x + '\n' for x in sorted(set(files))))
    print(p, len(files))
