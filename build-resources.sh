#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied the AARs to target/aars and
# target/test-aars. Puts the AARs' classes on the class path by unzipping them into target/classes
# (test-only AARs into target/test-classes), and compiles the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ plus R.java for the app and for every AAR's package.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "aapt or $FRAMEWORK missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  # aapt v1 cannot read two aapt2-isms found in these AARs: the <id name=".."/> shorthand
  # (lifecycle 2.3, savedstate 1.1) and a format on an android: attr (constraintlayout 2.1)
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # an R class is needed only for AARs whose code uses resources (non-empty R.txt)
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in $T/test-aars/*.aar; do
  unzip -qo "$aar" classes.jar -d "${aar%.aar}" && unzip -qo "${aar%.aar}/classes.jar" -d $T/test-classes -x 'META-INF/*' 2>/dev/null
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK \
  "${res[@]}" \
  --extra-packages "$extra" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_
