#!/usr/bin/env python3
"""Grows build/exclude/P*.txt until the rest of src/main/java compiles: runs `mvn compile`, puts each
file that kotlinc or javac reports an error in on its part's list (parts from ../shared/parts.txt),
and repeats. `--reset` starts from empty lists. Usage: python3 build/excludes.py [--reset]"""
import os, re, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
parts = []
for line in open(os.path.join(root, '..', 'shared', 'parts.txt')):
    name, *rx = line.split()
    parts += [(name, re.compile(r)) for r in rx]
def part(path):
    for name, rx in parts:
        if rx.search('src/main/java/' + path): return name
    return 'P1'
lists = {f'P{i}': set() for i in range(1, 8)}
if '--reset' not in sys.argv:
    for p in lists:
        f = f'build/exclude/{p}.txt'
        if os.path.exists(f): lists[p] = {l.strip() for l in open(f) if l.strip()}
err = re.compile(r'^\[ERROR\] (?:file://)?/\S*?/target/src-main/([^:\[]+\.(?:kt|java))[:\[]')
for rnd in range(100):
    for p, s in lists.items():
        open(f'build/exclude/{p}.txt', 'w').write(''.join(x + '\n' for x in sorted(s)))
    r = subprocess.run(['mvn', '-B', '-o', 'compile'] + [a for a in sys.argv[1:] if a != '--reset'], capture_output=True, text=True)
    bad = {m.group(1) for l in r.stdout.splitlines() if (m := err.match(l))}
    # a first-commit copy of a class that the Hilt/Dagger processor generates: the processor's copy builds
    for t in set(re.findall(r'Attempt to recreate a file for type ([\w.$]+)', r.stdout)):
        f = t.replace('.', '/') + '.java'
        if os.path.exists('src/main/java/' + f): bad.add(f)
    print(f'round {rnd}: rc={r.returncode}, {len(bad)} files with errors', flush=True)
    if r.returncode == 0: break
    new = {f for f in bad if f not in lists[part(f)]}
    if not new:  # errors that leaving files out does not mend (in a listed file's copy, or outside src)
        print('\n'.join(l for l in r.stdout.splitlines() if l.startswith('[ERROR]'))[:4000]); sys.exit(1)
    for f in new: lists[part(f)].add(f)
print({p: len(s) for p, s in lists.items()})
