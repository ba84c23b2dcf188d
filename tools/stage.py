#!/usr/bin/env python3
"""Finds the source files that compile and writes the rest into the pom's not-in-build list;
declares the Activities, Services and receivers of the build in the manifest.

Run from the project's root: python3 tools/stage.py [--all]
It compiles, takes every file that the compiler reports an error in out of the build, and
repeats until the build compiles. Without --all it starts from the pom's current list (the list
only shrinks across landings: files leave it as their gaps are filled); with --all from all files.
"""
import re, shutil, subprocess, sys, os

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
    # classes left by an earlier round would let files that use an excluded file compile
    shutil.rmtree('target/classes/com/braveren', ignore_errors=True)
    p = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    bad = set()
    for rx in ERR:
        bad.update(rx.findall(out))
    return p.returncode, bad, out

MANIFEST = 'src/main/AndroidManifest.xml'
MBEGIN, MEND = '<!-- BEGIN components of the build -->', '<!-- END components of the build -->'
BASES = {'Activity': 'activity', 'AppCompatActivity': 'activity', 'FragmentActivity': 'activity',
         'ComponentActivity': 'activity', 'Service': 'service', 'IntentService': 'service',
         'BroadcastReceiver': 'receiver', 'WXCallbackActivity': 'activity'}
DECL = [re.compile(r'^(?:public |open |abstract |internal )*class\s+(\w+)(?:<[^>{]*>)?\s+extends\s+([\w.]+)', re.M),
        re.compile(r'^(?:public |open |abstract |internal )*class\s+(\w+)(?:<[^>{]*>)?[^:{\n]*:\s*([\w.]+)\s*\(', re.M)]

def components(files):
    """(kind, class name) of each concrete Activity/Service/receiver among the files."""
    parents, names, abstract = {}, {}, set()
    for rel in files:
        text = open(SRC + rel, encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
        for rx in DECL:
            for m in rx.finditer(text):
                parents[m.group(1)] = m.group(2).split('.')[-1]
                if os.path.basename(rel).split('.')[0] == m.group(1):
                    # keyed by the full name: two packages may hold classes of one name
                    names[pkg.group(1) + '.' + m.group(1)] = m.group(1)
                if re.search(r'\babstract\s+class\s+' + m.group(1) + r'\b', text):
                    abstract.add(m.group(1))
    out = []
    for fq, cls in names.items():
        c, seen = cls, set()
        while c in parents and c not in seen:
            seen.add(c)
            c = parents[c]
        kind = BASES.get(c)
        if kind and cls not in abstract:
            out.append((kind, fq))
    return sorted(out)

def write_manifest(files):
    s = open(MANIFEST).read()
    if MBEGIN not in s:
        return
    a, b = s.index(MBEGIN) + len(MBEGIN), s.index(MEND)
    ind = ' ' * 8
    lines = []
    for kind, fq in components(files):
        if f'"{fq}"' in s[:a] + s[b:]:  # declared by hand, outside the block
            continue
        exported = ' android:exported="true"' if '.wxapi.' in fq else ''
        lines.append(f'\n{ind}<{kind} android:name="{fq}"{exported} />')
    open(MANIFEST, 'w').write(s[:a] + ''.join(lines) + '\n' + ind + s[b:])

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
    write_manifest(sorted(all_sources() - excluded))
    print(f'{len(all_sources()) - len(excluded)} files in the build, {len(excluded)} out')

if __name__ == '__main__':
    main()
