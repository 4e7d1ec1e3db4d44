#!/usr/bin/env python3
"""Writes build-excludes.txt: adds every file under src/main/java and stubs/ that fails to compile (a kotlinc pass over
all Kotlin and Java sources, then a javac pass), until both pass. Start from an empty build-excludes.txt to recompute.
Needs first: mvn -q initialize dependency:build-classpath -Dmdep.outputFile=target/cp.txt && bash aapt.sh
Usage: python3 tools/excludes.py   (from the repository root)"""
import os, re, subprocess, sys, glob
ROOT=os.getcwd(); SRC=ROOT+'/src/main/java'; W=ROOT+'/target/excludes'
os.makedirs(W, exist_ok=True)
libcp=':'.join(p for p in open(ROOT+'/target/cp.txt').read().strip().split(':') if not p.endswith('.aar'))
cp=libcp+':'+ROOT+'/target/classes'
M2=os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/'); KV='2.4.21'
kcp=':'.join(glob.glob(M2+f'kotlin-compiler-embeddable/{KV}/*.jar')+glob.glob(M2+f'kotlin-build-tools-api/{KV}/*.jar')+glob.glob(M2+f'kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar')
    +glob.glob(M2+f'kotlin-script-runtime/{KV}/*.jar')+glob.glob(M2+f'kotlin-daemon-embeddable/{KV}/*.jar')
    +glob.glob(M2+'kotlin-reflect/*/*.jar')[:1]+glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar'))
    +glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/annotations/13.0/*.jar')))
plugins=['-Xplugin='+glob.glob(M2+f'kotlin-compose-compiler-plugin-embeddable/{KV}/*.jar')[0],'-Xplugin='+glob.glob(M2+f'kotlin-parcelize-compiler/{KV}/*.jar')[0]]
exf=ROOT+'/build-excludes.txt'
def load():
    return set(l.strip() for l in open(exf) if l.strip() and not l.startswith('#')) if os.path.exists(exf) else set()
allfiles=sorted(os.path.relpath(p,ROOT) for p in glob.glob(SRC+'/**/*.*',recursive=True)+glob.glob(ROOT+'/stubs/**/*.*',recursive=True) if p.endswith(('.kt','.java')))
extra=[p for p in glob.glob(ROOT+'/target/generated-sources/r/**/*.java',recursive=True)]
ex=load()
def save():
    with open(exf,'w') as f: f.write(''.join(p+'\n' for p in sorted(ex)))
def files_with_errors(out, pat):
    bad=set(); other=[]
    for m in re.finditer(pat, out, re.M):
        p=os.path.abspath(m.group(1))
        if p.startswith(SRC+'/') or p.startswith(ROOT+'/stubs/'): bad.add(os.path.relpath(p,ROOT))
        else: other.append(m.group(0))
    return bad, other
it=0
while True:
    it+=1
    inc=[ROOT+'/'+p for p in allfiles if p not in ex]
    kts=[p for p in inc if p.endswith('.kt')]+[p for p in extra if p.endswith('.kt')]
    javas=[p for p in inc if p.endswith('.java')]+[p for p in extra if p.endswith('.java')]
    subprocess.run(['rm','-rf',W+'/kout',W+'/jout'])
    open(W+'/ksrc.txt','w').write('\n'.join(kts+javas))
    r=subprocess.run(['java','-Xmx8g','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17',
        '-nowarn']+plugins+['-cp',cp,'-d',W+'/kout']+kts+javas,capture_output=True,text=True,cwd=ROOT)
    out=r.stdout+r.stderr
    open(W+'/kotlin.log','w').write(out)
    bad,other=files_with_errors(out, r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+: error')
    print(f'iter {it} kotlin: rc={r.returncode} bad={len(bad)} other={len(other)}', flush=True)
    if other: print('\n'.join(other[:20]))
    if bad:
        ex|=bad; save(); continue
    if r.returncode!=0:
        print(out[-3000:]); sys.exit(1)
    os.makedirs(W+'/jout',exist_ok=True)
    open(W+'/jsrc.txt','w').write('\n'.join(javas))
    r=subprocess.run(['javac','-J-Xmx8g','-nowarn','-proc:none','-encoding','UTF-8','--release','17','-Xmaxerrs','100000','-cp',cp+':'+W+'/kout','-d',W+'/jout','@'+W+'/jsrc.txt'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open(W+'/javac.log','w').write(out)
    bad,other=files_with_errors(out, r'^(/[^:]+\.java):\d+: error')
    print(f'iter {it} javac: rc={r.returncode} bad={len(bad)} other={len(other)}', flush=True)
    if other: print('\n'.join(other[:20]))
    if bad:
        ex|=bad; save(); continue
    if r.returncode!=0:
        print(out[-3000:]); sys.exit(1)
    print('fixed point: included', len(inc), 'excluded', len(ex)); break
