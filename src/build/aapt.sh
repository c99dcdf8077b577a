#!/usr/bin/env bash
# Unpacks the AARs listed by dependency:build-classpath, then runs Debian's aapt (1)
# over the app's res/ plus the res/ of every main AAR.
# usage: aapt.sh <basedir> <build-dir>
#   in : <build-dir>/aar-main.list, <build-dir>/aar-test.list (path-separator lists of .aar files)
#   out: <build-dir>/aar/<name>/ and <build-dir>/aar-test/<name>/ (unpacked AARs)
#        <build-dir>/aapt/r/**/R.java, <build-dir>/aapt/apk/resources.ap_ (resources.arsc + manifest + res + assets)
set -euo pipefail
base=$1; build=$2
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. unpack (plexus-archiver, behind dependency:unpack, has no 'aar' unarchiver)
unpack() { # <list-file> <dest-dir>
  rm -rf "$2"; mkdir -p "$2"
  [ -s "$1" ] || return 0
  local aar d
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  done
}
unpack "$build/aar-main.list" "$build/aar"
unpack "$build/aar-test.list" "$build/aar-test"

# 2. one -S and one --extra-packages entry per main AAR that has resources
args=(); pkgs=()
for d in "$build"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || { echo "no package in $d/AndroidManifest.xml" >&2; exit 1; }
  args+=(-S "$d/res"); pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")

out=$build/aapt
rm -rf "$out"; mkdir -p "$out/r" "$out/apk"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# app res first: with several -S the leftmost wins, the AAR dirs are overlays (--auto-add-overlay)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  -S "$base/src/main/res" "${args[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$out/r" \
  -F "$out/apk/resources.ap_"
echo "aapt: R for com.telralin.biologydictionary + ${#pkgs[@]} AAR packages: $extra"
