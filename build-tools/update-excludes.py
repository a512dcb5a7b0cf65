#!/usr/bin/env python3
"""Recomputes the compile set: compiles every source, leaves out each first-commit file that fails,
and repeats until the rest compiles; then rewrites pom.xml's <excludes> and README's list of the
files left out (each with its first error).

Run from the project's root after `mvn -B -ntp generate-sources` (which unpacks the AARs' classes
into target/classes and writes R):  python3 build-tools/update-excludes.py
"""
import json, os, re, shutil, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
subprocess.run(['mvn', '-B', '-ntp', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=target/classpath.txt'], check=True, stdout=subprocess.DEVNULL)
aar_classes = 'target/aar-classes'
if not os.path.isdir(aar_classes):
    # The AARs' classes as generate-sources unpacked them, without the project's own classes.
    shutil.copytree('target/classes', aar_classes,
                    ignore=lambda d, names: [n for n in names if n.endswith('.class')
                                             and os.path.exists(os.path.join('src/main/java', os.path.relpath(d, 'target/classes'), n[:-6].split('$')[0] + '.java'))])
classpath = open('target/classpath.txt').read().strip() + ':' + aar_classes
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']
sources = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
excluded, reasons = set(), {}
while True:
    files = [f for f in sources if f not in excluded]
    open('target/update-excludes.txt', 'w').write('\n'.join(files))
    shutil.rmtree('target/update-excludes', ignore_errors=True)
    run = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
                          '-implicit:none', '-sourcepath', '', '-cp', classpath, '-d', 'target/update-excludes',
                          '@target/update-excludes.txt'], capture_output=True, text=True)
    out = run.stdout + run.stderr
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n.*\n.*\n(?:\s*symbol:\s*(.*)\n)?', out, re.M):
        bad.add(m.group(1))
        reasons.setdefault(m.group(1), (m.group(2) + (': ' + m.group(3) if m.group(3) else '')).strip())
    outside = sorted(b for b in bad if not b.startswith('src/main/java/'))
    if outside:
        sys.exit('errors outside src/main/java:\n' + out)
    if run.returncode == 0 or not bad:
        break
    excluded |= bad
names = sorted(f[len('src/main/java/'):] for f in excluded)
pom = open('pom.xml').read()
lines = ''.join(f'            <exclude>{n}</exclude>\n' for n in names)
pom = re.sub(r'(<!-- EXCLUDES:BEGIN -->\n).*?(\s*<!-- EXCLUDES:END -->)',
             lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
items = []
for n in names:
    reason = re.sub(r'\s+', ' ', reasons.get('src/main/java/' + n, '') or 'does not compile')
    if reason.startswith('cannot find symbol: class '):
        reason = 'needs ' + reason[len('cannot find symbol: class '):] + ', which is missing or left out'
    elif reason.startswith('package ') and reason.endswith(' does not exist'):
        reason = 'needs package ' + reason.split()[1] + ', which is missing or left out'
    items.append(f'- `{n}`: {reason}')
readme = open('README.md').read()
head = (f'{len(items)} files, each with the first error that keeps it out:\n\n' if items
        else 'None: every first-commit file compiles.\n')
block = '<!-- LEFT-OUT:BEGIN -->\n' + head + '\n'.join(items) + '\n<!-- LEFT-OUT:END -->'
readme = re.sub(r'<!-- LEFT-OUT:BEGIN -->.*?<!-- LEFT-OUT:END -->', lambda m: block, readme, flags=re.S)
open('README.md', 'w').write(readme)
print(f'{len(names)} files left out')
