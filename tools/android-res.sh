#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs on the class path and compiles the resources.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/android"
res=(-S src/main/res) pkgs=()
for a in $(tr ':' ' ' < "$t/cp-test.txt"); do
  [[ $a == *.aar ]] || continue
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  out=$t/test-classes; grep -qF "$a" "$t/cp-runtime.txt" && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$out"; done
  [ -z "$(ls -A "$d/res" 2>/dev/null)" ] || res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf "$t/generated-sources/aapt" && mkdir -p "$t/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt" \
  --custom-package com.BribeNor.PhotoBlenderSelfieCamera --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/android/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.BribeNor.PhotoBlenderSelfieCamera
END
