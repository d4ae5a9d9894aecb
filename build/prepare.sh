#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unzips the library AARs (classes and res),
# makes R for the app and every library package with Debian's aapt, the resource APK,
# and the test_config.properties through which Robolectric finds them.
# Usage: prepare.sh TARGET_DIR [MAIN_DIR]
set -euo pipefail
target=$(cd "$1" && pwd)
main=$(cd "${2:-$target/../src/main}" && pwd)
aars=$target/aars
classes=$target/aar-classes
libres=$target/aar-res
gen=$target/generated-sources/r
rm -rf "$classes" "$libres" "$gen"
mkdir -p "$classes" "$libres" "$gen" "$target/assets" "$target/test-classes/com/android/tools"
resargs=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" "$libres/$name"
    resargs+=(-S "$libres/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 needs three edits to newer library res
find "$libres" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
find "$libres" -path '*/values*' -name '*.xml' -exec perl -pi -e 's/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
find "$libres" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.zenvovik.speed | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${resargs[@]}" -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --custom-package com.zenvovik.speed --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zenvovik.speed
PROPS
