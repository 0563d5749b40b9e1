#!/usr/bin/env python3
"""Recomputes out-of-build.tsv: keeps the lines that leave a file out on purpose (copies, and
classes nothing calls), drops the rest, then builds and moves each file that fails, with every
file that imports a failed one, back into the list until the build passes.
usage: tools/out-of-build.py [max_rounds]   (from the project folder; builds in target-oob)"""
import os, re, shutil, subprocess, sys, zipfile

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

# what each file declares at top level (package + name), which need not match its path
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
top_re = re.compile(r'^(?:(?:public|internal|private|protected|open|abstract|sealed|data|enum|annotation|final|'
                    r'static|strictfp|inline|value|fun|const|inner|@\w+(?:\([^)]*\))?)\s+)*'
                    r'(?:class|interface|enum|@interface|object|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?([\w$]+)', re.M)
imports, declares, lib = {}, {}, set()
for top in (src, os.path.join(root, 'stubs/lib') + '/'):
    for dp, _, fn in os.walk(top):
        for n in fn:
            txt = open(os.path.join(dp, n), encoding='utf-8', errors='replace').read()
            m = pkg_re.search(txt)
            pre = m.group(1) + '.' if m else ''
            names = {pre + c for c in top_re.findall(txt)} or {pre + n.rsplit('.', 1)[0]}
            if top != src:
                lib |= names
                continue
            rel = 'src/main/java/' + os.path.join(dp, n)[len(src):]
            imports[rel] = set(re.findall(r'^import\s+(?:static\s+)?([\w.]+)', txt, re.M))
            declares[rel] = names
# library classes (jars of the class path, AARs unzipped into the classes folder) stay there too
cp = bdir + '.cp'
subprocess.run(['mvn', '-o', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp], cwd=root,
               stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
for jar in (open(cp).read().strip().split(os.pathsep) if os.path.exists(cp) else []):
    if jar.endswith('.jar') and os.path.exists(jar):
        lib |= {e[:-6].replace('/', '.') for e in zipfile.ZipFile(jar).namelist() if e.endswith('.class')}


def gone_names():
    """names that only out-of-build files declare: a name a built file or a library also declares is still there"""
    for dp, _, fn in os.walk(os.path.join(bdir, 'classes')):
        lib.update(os.path.join(dp, n)[len(bdir) + 9:-6].replace('/', '.') for n in fn if n.endswith('.class'))
    kept = set().union(lib, *(d for p, d in declares.items() if p not in out))
    return set().union(*(d for p, d in declares.items() if p in out)) - kept


def hit(imp, gone):
    parts = imp.split('.')
    return any('.'.join(parts[:i]) in gone for i in range(1, len(parts) + 1))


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
    gone = gone_names()
    for p, imps in imports.items():
        hits = sorted(i for i in imps if hit(i, gone))
        if p not in out and hits:
            out[p] = 'imports ' + hits[0] + ' (out of build)'
    print('round', rnd, ':', len(failed), 'failed,', len(out), 'out', flush=True)
