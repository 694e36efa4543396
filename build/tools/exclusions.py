#!/usr/bin/env python3
# Recomputes the exclusion list in app/pom.xml: the first-commit files that do not compile yet.
# Starts from every first-commit file (less those that stay out for good), compiles with Maven, puts every
# first-commit file with an error on the list, and repeats until the rest compiles. A file that is not a
# first-commit file (new code, stubs/) must compile: its errors are printed and the run fails.
# Usage, from the project's root: python3 build/tools/exclusions.py
import os, re, shutil, subprocess, sys

STAY_OUT = re.compile(r'(^unnamed/R\.java$|\.2\.java$|^cn/lanmevio/module_home/controller/HomeV2FragmentCopy|'
                      r'^cn/lanmevio/module_fast/controller/HouseMoreActivityCopy)')
root = os.getcwd()
src = 'src/main/java/'
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
tracked = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, src], capture_output=True, text=True).stdout.split('\n')
candidates = {f[len(src):] for f in tracked if f.endswith('.java')}
excluded = {f for f in candidates if STAY_OUT.search(f)}

def write(ex):
    p = 'app/pom.xml'
    body = '\n'.join('            <exclude>%s</exclude>' % e.replace('$', '?') for e in sorted(ex))  # Maven eats "$$"
    s = open(p).read()
    s = re.sub(r'(<excludes>\n).*?(\n\s*</excludes>)', lambda m: m.group(1) + body + m.group(2), s, flags=re.S)
    open(p, 'w').write(s)

it = 0
while True:
    it += 1
    write(excluded)
    shutil.rmtree('target/classes', ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'\[ERROR\] ' + re.escape(root) + r'/(?:app/\.\./)?(\S+?\.java):\[\d+,\d+\]', out))
    new_bad = {b for b in bad if not b.startswith(src) or b[len(src):] not in candidates}
    print('pass %d: %d excluded, %d more with errors' % (it, len(excluded), len(bad - new_bad)), file=sys.stderr)
    if new_bad:
        print('\n'.join(l for l in out.splitlines() if any(n in l for n in new_bad)), file=sys.stderr)
        sys.exit('errors in files that must compile: ' + ' '.join(sorted(new_bad)))
    if r.returncode == 0:
        break
    if not bad:
        sys.exit(out[-4000:])
    excluded |= {b[len(src):] for b in bad}
print('%d of %d first-commit files compile; %d excluded' % (len(candidates) - len(excluded), len(candidates), len(excluded)))
