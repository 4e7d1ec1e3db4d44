#!/bin/bash
# AARs copied by maven-dependency-plugin -> classes into target/classes (compile+test class path) / jars for surefire;
# res of app + every AAR linked by Debian aapt v1 against API 29 framework-res -> R.java (app + each library package) + app.ap_
set -e; cd "$(dirname "$0")"; T=target; mkdir -p target/tmp $T/generated-sources/r $T/classes
for a in $T/aars/test/*.aar; do [ -e "$a" ] && unzip -p "$a" classes.jar > "${a%.aar}.jar"; done
RES=(-S src/main/res); PKGS=()
for a in $T/aars/main/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res")
    # aapt2-only syntax -> aapt v1
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# API-29 framework-res lacks newer attrs (android:lStar, API 31): a tiny 'android' package (-x => id 0x01) declares them at their real ids
aapt package -f -x -M fwext/AndroidManifest.xml -S fwext/res -F $T/android-ext.apk

aapt package -f -m --auto-add-overlay --no-version-vectors "${RES[@]}" --extra-packages "$EXTRA:com.dordavel.channel.plugin.android" \
  -M src/main/AndroidManifest.xml $( [ -d src/main/assets ] && echo -A src/main/assets ) -I /usr/share/android-framework-res/framework-res.apk -I $T/android-ext.apk \
  -J $T/generated-sources/r -F $T/app.ap_
