#!/usr/bin/env bash
# Compile the app's res/ together with the res/ of every AAR (unpacked by maven-dependency-plugin into
# target/aars/*/) with Debian's aapt (Android 10):
#   - R.java for the app package and, via --extra-packages, for every library package (library code reads
#     its own <pkg>.R at run time; AARs do not ship R classes);
#   - target/resources.ap_ (resources.arsc + compiled res/ + AndroidManifest.xml) for Robolectric;
#   - com/android/tools/test_config.properties telling Robolectric where that apk and the manifest are.
#   - also R.java for each package of the app's own code whose R the code imports (CODE_PKGS).
# Usage: aapt.sh <project root> <build dir>
set -euo pipefail
MOD=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$MOD/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_
CFG_DIR=$OUT/generated-test-resources/aapt/com/android/tools

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "aapt.sh: need Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# App res first: with several -S, the leftmost directory wins when two define the same resource.
RES_ARGS=(-S "$MOD/src/main/res")
ASSET_ARGS=()
[ -d "$MOD/src/main/assets" ] && ASSET_ARGS=(-A "$MOD/src/main/assets")
PKGS=()
for d in $(ls -d "$OUT"/aars/*/ 2>/dev/null | sort); do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
CODE_PKGS=(unnamed cn.lanmevio.common cn.lanmevio.module_my cn.lanmevio.module_home)
EXTRA=$(printf '%s\n' "${PKGS[@]}" "${CODE_PKGS[@]}" | grep -v -x -F "$APP_PKG" | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN" "$CFG_DIR"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  -F "$APK" \
  ${EXTRA:+--extra-packages "$EXTRA"}
{ set +x; } 2>/dev/null

# Robolectric (DefaultManifestFactory) reads this file from the test class path.
cat > "$CFG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
echo "aapt.sh: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -k "$APK" | cut -f1) KiB $APK"
