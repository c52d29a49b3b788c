#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources):
#  - unpacks each AAR that maven-dependency-plugin copied to target/aars,
#  - puts its classes (classes.jar, libs/*.jar) into target/classes,
#  - makes its res readable by Debian's aapt (aapt1, framework-res of API 29),
#  - runs aapt over the app's res and every AAR's res: R.java for the app and for each AAR
#    package (target/generated-sources/r) and the resource apk Robolectric loads
#    (target/app-resources.ap_).
set -euo pipefail
base=$1
target=$2
aars=$target/aars
unpacked=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$unpacked" "$classes" "$gen"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -n "$jar" -d "$classes" -x "META-INF/*" || true
    done
    if [ -d "$dir/res" ]; then
      # aapt1 does not know these newer forms.
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e '/<attr name="android:lStar"\s*\/>/d'
      find "$dir/res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
packages+=(com.velvadex.mymodule)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" -A "$base/src/main/assets" \
  "${res_args[@]}" -J "$gen" --extra-packages "$extra" -F "$target/app-resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, an attr framework-res of API 29 lacks.
find "$gen" -name R.java -print0 | xargs -0 grep -l 'ColorStateListItem_lStar' | while read -r r; do
  grep -q 'ColorStateListItem_android_lStar' "$r" && continue
  sed -i -E 's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1\n        public static final int ColorStateListItem_android_lStar=\3;#' "$r"
done
