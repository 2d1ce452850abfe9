#!/usr/bin/env bash
# Runs in generate-sources: puts the classes of each AAR on the class path (target/classes),
# links the app's resources with aapt (R for the app and for each AAR package, and target/app.ap_
# for Robolectric), and copies the sources (less build/excluded.list) into target/build-src.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=$(realpath -m "${2:-target}")
rm -rf $T/aar $T/generated-sources/r $T/build-src
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/build-src

# newest version of each AAR only (copy-dependencies never deletes older ones)
res_args=() ; pkgs=()
for dir in $(find $T/aars -name '*.aar' -printf '%h\n' 2>/dev/null | sed 's|/[^/]*$||' | sort -u); do
  aar=$(find "$dir" -name '*.aar' | sort -V | tail -1)
  name=$(basename "$aar" .aar)
  out=$T/aar/$name
  mkdir -p "$out"
  unzip -qo "$aar" -d "$out"
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  # kotlinc finds a library's top-level functions (lifecycleScope, ...) through its .kotlin_module
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$out/res" ]; then
    # aapt v1 knows resources up to the framework's API only
    find "$out/res" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
    # and not the newer forms <id name=".."/> and format on android: attributes in a styleable
    find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' {} +
    # and no @id/x before its @+id/x
    find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res_args+=(-S "$out/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# packages whose R the app's code reads besides its own
pkgs+=(com.aliyun.vodplayer com.aliyun.player.alivcplayerexpand bm.jtpk)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FRAMEWORK" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_

# the sources: all of src/main/java but the files named in build/excluded.list
(cd src/main/java && find . \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' \
   | grep -vxF -f <(grep -v '^\s*\(#\|$\)' ../../../build/excluded.list) | xargs -r -d '\n' cp --parents -t $T/build-src)
for d in stubs/java; do [ -d "$d" ] && (cd $d && find . -name '*.java' -o -name '*.kt' | xargs -r cp --parents -t $T/build-src); done
exit 0
