#!/bin/bash
# Puts the AARs' classes on the class path and compiles res/ with Debian's aapt:
# R for the app and the libraries, and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt $T/generated-sources/r $T/classes $T/test-classes
RES_ARGS=()
PACKAGES=()
for scope in main test; do
  [ "$scope" = main ] && OUT=$T/classes || OUT=$T/test-classes
  for aar in $T/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir" >/dev/null
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$OUT" -x 'META-INF/*' >/dev/null
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -E -i 's#<id name="([^"]+)"[^/]*/>#<item name="\1" type="id"/>#g' {} +
      RES_ARGS+=(-S "$dir/res")
      PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
# androidx.core uses android:lStar, which the Android 10 framework-res lacks.
X=$T/aapt/framework-extras
mkdir -p $X/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $X/res/values/attrs.xml
aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -F $T/aapt/framework-extras.apk 2>/dev/null
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -I $T/aapt/framework-extras.apk \
  --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/aapt/app-res.apk
