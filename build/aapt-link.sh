#!/bin/bash
# Resource step of the build: unpacks the AARs (classes into the class path, res for aapt), links the app's
# resources with every library's res through Debian's aapt, and compiles the R classes of every package.
# Usage: aapt-link.sh BASEDIR TARGET PKG:PKG:...
set -euo pipefail
BASE=$1; T=$2; PKGS=$3
FW=/usr/share/android-framework-res/framework-res.apk
python3 "$BASE/build/unpack_aars.py" "$T"
mkdir -p "$T/aapt"
STAMP="$T/aapt/linked.stamp"
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$T/aapt/unpacked.stamp" "$BASE"/build/*.sh "$BASE"/build/*.py -newer "$STAMP" 2>/dev/null | head -1)" ] \
   && [ "$(cat "$STAMP")" = "$PKGS" ]; then exit 0; fi
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
for d in "$T"/aapt/libres/*/res; do RES_ARGS+=(-S "$d"); done
# aapt refuses asset names that are not ASCII: it gets a copy without them, and add_assets.py adds them afterwards
ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then
  rm -rf "$T/aapt/assets"; cp -r "$BASE/src/main/assets" "$T/aapt/assets"
  find "$T/aapt/assets" -type f -name '*[! -~]*' -delete
  ASSETS=(-A "$T/aapt/assets")
fi
rm -rf "$T/r-src"; mkdir -p "$T/r-src"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" -J "$T/r-src" -F "$T/aapt/resources.ap_" \
  --extra-packages "$PKGS:$(cat "$T/aapt/lib-packages.txt")"
[ -d "$BASE/src/main/assets" ] && python3 "$BASE/build/add_assets.py" "$BASE/src/main/assets" "$T/aapt/resources.ap_"
python3 "$BASE/build/patch_r.py" "$T/r-src"
mkdir -p "$T/classes"
find "$T/r-src" -name R.java > "$T/aapt/r-files.txt"
javac -nowarn -J-Xmx2g -d "$T/classes" @"$T/aapt/r-files.txt"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
PROPS
echo "$PKGS" > "$STAMP"
