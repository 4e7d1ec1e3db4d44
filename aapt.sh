#!/bin/bash
# AARs copied by maven-dependency-plugin -> classes into target/classes (compile+test class path) / jars for surefire;
# res of app + every AAR compiled and linked by Debian's aapt2 (package aapt) against framework-res.apk (+ fwext: newer
# framework attrs/colours at their real ids) -> R.java (app, Channel plugin package, each library package) + app.ap_.
# aapt2 keeps the type ids the code's numeric resource ids carry (anim 0x01, attr 0x04, ...); public.xml pins the entries.
set -e; cd "$(dirname "$0")"; T=target; C=$T/res-compiled; mkdir -p $T/tmp $T/generated-sources/r $T/classes; rm -rf $C; mkdir -p $C
for a in $T/aars/test/*.aar; do [ -e "$a" ] && unzip -p "$a" classes.jar > "${a%.aar}.jar"; done
OV=(); PKGS=()
for a in $T/aars/main/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 tools/macros.py "$d/res"   # <macro> (AGP-only) -> its value written in place
    aapt2 compile --dir "$d/res" -o "$C/$(basename "$d").zip"; OV+=(-R "$C/$(basename "$d").zip")
  fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# framework-res.apk (API 29) lacks newer attrs/colours that library res use: a tiny 'android' package (-x => id 0x01) declares them
aapt package -f -x -M fwext/AndroidManifest.xml -S fwext/res -F $T/android-ext.apk
aapt2 compile --dir src/main/res -o $C/app.zip
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk -I $T/android-ext.apk \
  --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --extra-packages "$EXTRA:com.dordavel.channel.plugin.android" \
  --auto-add-overlay -A src/main/assets $C/app.zip "${OV[@]}"
