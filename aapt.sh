#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, Robolectric's monitor into
# target/test-classes), compiles src/main/res with the AARs' resources through Debian's aapt into
# R.java and target/resources.ap_, and points Robolectric at them.
set -e
cd "$(dirname "$0")"
T=${1:-target}
mkdir -p $T/generated-sources/r $T/classes $T/test-classes
unjar() { (cd "$2" && unzip -qo "$1" -x 'META-INF/*' || [ $? -eq 11 ]); }
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unjar "$(realpath "$d/classes.jar")" $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$(realpath "$j")" $T/classes; done
  # androidx resources clash with the support library's attributes: classes only
  case "$d" in */androidx.*) continue;; esac
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && P+=("$pkg")
done
for a in $T/test-aar/*.aar; do unzip -p "$a" classes.jar > $T/t.jar; unjar "$(realpath "$T/t.jar")" $T/test-classes; done
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(realpath $T/resources.ap_)
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ink.woda.laotie
P
