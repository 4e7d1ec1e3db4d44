#!/bin/bash
# Compiles the whole tree (src/main/java, stubs, generated R) with kotlinc, and with javac the Java files under the
# given paths, and prints only the errors in those paths. Paths are relative to src/main/java (or start with stubs/).
# Needs target/cp.txt and target/classes as tools/excludes.py does. Usage: tools/check.sh PATH...
cd "$(dirname "$0")/.."
W=$(mktemp -d /tmp/chk.XXXX); M2=~/.m2/repository/org/jetbrains; KV=2.4.21
find src/main/java stubs target/generated-sources/r -name '*.kt' -o -name '*.java' 2>/dev/null > $W/all.txt
CP=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:):target/classes
KCP=$(ls $M2/kotlin/{kotlin-compiler-embeddable,kotlin-build-tools-api,kotlin-script-runtime,kotlin-daemon-embeddable}/$KV/*.jar \
  $M2/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar $M2/kotlin/kotlin-reflect/1.6.10/*.jar $M2/annotations/13.0/*.jar \
  $M2/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar | paste -sd:)
java -Xmx4g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -Xplugin=$(ls $M2/kotlin/kotlin-compose-compiler-plugin-embeddable/$KV/*.jar) -Xplugin=$(ls $M2/kotlin/kotlin-parcelize-compiler/$KV/*.jar) -cp $CP -d $W/kout $(cat $W/all.txt) > $W/k.log 2>&1
pat=$(printf '%s\n' "$@" | sed -E 's|^([^s]\|s[^t]\|st[^u])|src/main/java/\1|' | paste -sd'|')
echo "== kotlinc errors in given paths (java files: as seen from Kotlin only) =="
grep -A2 -E "^($pat)[^:]*:[0-9]+:[0-9]+: error" $W/k.log
J=$(printf '%s\n' "$@" | while read p; do case $p in stubs/*) find $p -name '*.java';; *) find src/main/java/$p -name '*.java';; esac 2>/dev/null; done)
if [ -n "$J" ]; then
  echo "== javac errors in given Java files =="
  javac -J-Xmx3g -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 100000 -implicit:none -cp $CP:$W/kout \
    -sourcepath src/main/java:stubs:target/generated-sources/r -d $W/jout $J 2>&1 | grep -A2 -E "^($pat)[^:]*:[0-9]+: error"
fi
rm -rf $W
