#!/usr/bin/env python3
"""Recomputes out-of-build.tsv: keeps the lines that leave a file out on purpose (copies, and
classes nothing calls), drops the rest, then builds and moves each file that fails, with every
file that imports a failed one, back into the list until the build passes.
usage: tools/out-of-build.py [max_rounds]   (from the project folder; builds in target-oob)"""
import os, re, shutil, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(root, 'out-of-build.tsv')
bdir = os.path.join(root, 'target-oob')
src = os.path.join(root, 'src/main/java') + '/'
on_purpose = re.compile(r'^(copy of |older |nothing calls it|nothing that runs calls it)')
kt_re = re.compile(r'^\[ERROR\] file://' + re.escape(bdir) + r'/src/(\S+?\.kt):\d+:\d+ (.*)$')
java_re = re.compile(r'^\[ERROR\] ' + re.escape(bdir) + r'/src/(\S+?\.java):\[\d+,\d+\] (.*)$')

head = [l for l in open(lst) if l.startswith('#')]
out = {}
for line in open(lst):
    p, _, why = line.rstrip('\n').partition('\t')
    if not line.startswith('#') and on_purpose.match(why) and os.path.exists(os.path.join(root, p)):
        out[p] = why

imports = {}
for dp, _, fn in os.walk(src):
    for n in fn:
        rel = os.path.join(dp, n)[len(src):]
        txt = open(src + rel, encoding='utf-8', errors='replace').read()
        imports['src/main/java/' + rel] = set(re.findall(r'^import\s+(?:static\s+)?([\w.]+)', txt, re.M))


def fqn(path):
    return path[len('src/main/java/'):].rsplit('.', 1)[0].replace('/', '.')


def save():
    with open(lst, 'w') as f:
        f.writelines(head)
        for p in sorted(out):
            f.write(p + '\t' + out[p] + '\n')


for rnd in range(int(sys.argv[1]) if len(sys.argv) > 1 else 40):
    save()
    # classes left by an earlier round would stand in for the files it has taken out since
    shutil.rmtree(bdir, ignore_errors=True)
    log = bdir + '.log'
    with open(log, 'w') as f:
        ok = subprocess.run(['mvn', '-o', '-q', '-B', 'compile', '-Dbuild.dir=' + bdir],
                            cwd=root, stdout=f, stderr=subprocess.STDOUT).returncode == 0
    if ok:
        print('build passes with', len(out), 'files out')
        break
    failed = {}
    for line in open(log, errors='replace'):
        m = kt_re.match(line) or java_re.match(line)
        if m:
            failed.setdefault('src/main/java/' + m.group(1), m.group(2).strip()[:160])
    if not failed:
        sys.exit('the build failed without a file error: see ' + log)
    out.update(failed)
    gone = {fqn(p) for p in out}
    for p, imps in imports.items():
        hit = sorted(imps & gone)
        if p not in out and hit:
            out[p] = 'imports ' + hit[0] + ' (out of build)'
    print('round', rnd, ':', len(failed), 'failed,', len(out), 'out', flush=True)
