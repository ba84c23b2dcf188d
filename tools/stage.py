#!/usr/bin/env python3
"""Finds the source files that compile and writes the rest into the pom's not-in-build list.

Run from the project's root: python3 tools/stage.py [--all]
It compiles, takes every file that the compiler reports an error in out of the build, and
repeats until the build compiles. Without --all it starts from the pom's current list (the list
only shrinks across landings: files leave it as their gaps are filled); with --all from all files.
"""
import re, subprocess, sys, os

POM = 'pom.xml'
BEGIN, END = '<!-- BEGIN not-in-build -->', '<!-- END not-in-build -->'
SRC = 'src/main/java/'
STAGED = 'target/staged-src/'

def read_list():
    s = open(POM).read()
    body = s[s.index(BEGIN) + len(BEGIN):s.index(END)]
    return set(re.findall(r'<exclude name="([^"]+)"/>', body))

def write_list(names):
    s = open(POM).read()
    a, b = s.index(BEGIN) + len(BEGIN), s.index(END)
    ind = ' ' * 20
    body = ''.join(f'\n{ind}<exclude name="{n}"/>' for n in sorted(names)) + '\n' + ind
    open(POM, 'w').write(s[:a] + body + s[b:])

def all_sources():
    out = set()
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.java', '.kt')):
                out.add(os.path.relpath(os.path.join(root, f), SRC))
    return out

ERR = [re.compile(r'(?:file://)?\S*?' + re.escape(STAGED) + r'(\S+?\.(?:kt|java)):(?:\d+|\[\d+)')]

def compile_once():
    p = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    bad = set()
    for rx in ERR:
        bad.update(rx.findall(out))
    return p.returncode, bad, out

def main():
    excluded = set() if '--all' in sys.argv else read_list()
    excluded &= all_sources()
    rounds = 0
    while True:
        write_list(excluded)
        rc, bad, out = compile_once()
        rounds += 1
        bad -= excluded
        print(f'round {rounds}: rc={rc}, {len(bad)} more files out', flush=True)
        if rc == 0:
            break
        if not bad:
            open('target/stage-last.log', 'w').write(out)
            sys.exit('the build fails with no file to take out: see target/stage-last.log')
        excluded |= bad
    print(f'{len(all_sources()) - len(excluded)} files in the build, {len(excluded)} out')

main()
