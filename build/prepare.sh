#!/usr/bin/env bash
# Run by Maven in generate-sources: copies the sources to build (less not-built.txt), unpacks the AARs
# into target/classes, and has Debian's aapt make R and the resource APK from src/main/res and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/src-build" && mkdir -p "$T/src-build" "$T/classes" "$T/generated-sources/r"
cp -r src/main/java/. "$T/src-build/"
[ -d stubs ] && cp -r stubs/. "$T/src-build/"
grep -v '^\s*\(#\|$\)' not-built.txt | (cd "$T/src-build" && xargs -r rm -f --)
res=(-S src/main/res) pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    # aapt 1 reads neither a bare <id/> nor a format given to an android: attribute
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} + 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }; done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=(quadalin.arch com.amazon.aps.ads sg.bigo.ads)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
