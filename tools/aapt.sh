#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each aar (classes into target/classes, test aars into
# target/test-classes), then packs the app's and the aars' resources with Debian's aapt into
# target/app.ap_ and writes the aars' R classes. The app's own R is the committed R.java.
set -eu
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/aapt
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/aapt
res=(-S src/main/res)
pkgs=()
for f in $t/aar-main/*.aar $t/aar-test/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  out=$t/classes
  case $f in $t/aar-test/*) out=$t/test-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  [ $out = $t/classes ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = androidx.core ] || pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt 1 does not know aapt 2's short form of an id.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt -F $t/app.ap_ \
  --custom-package androidx.core --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.vallatra.ringtonetemplateoffline
P
