#!/usr/bin/env bash
# Generates R.java for the app and every AAR package, and a resource APK for Robolectric,
# with Debian's aapt (no Android SDK). Called by the pom in generate-sources.
# usage: aapt-resources.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1 out=$2 fw=$3
gen="$out/generated-sources/r"
command -v aapt >/dev/null || { echo "aapt not found: run tools/install-build-deps.sh" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: run tools/install-build-deps.sh" >&2; exit 1; }

res=(-S "$base/src/main/res")     # leftmost -S wins on a duplicate: the app first
pkgs=()
for d in "$out"/aar/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # an R class only for AARs that have resources (R.txt not empty)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen"; mkdir -p "$gen"
# cn.garnetro.koudaibaoxian.R: the application id's package, read by its wxapi classes
pkgs+=(cn.garnetro.koudaibaoxian)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$gen" --extra-packages "$extra" \
  --rename-manifest-package cn.garnetro.koudaibaoxian \
  -F "$out/resources.apk"
