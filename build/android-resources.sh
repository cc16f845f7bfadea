#!/usr/bin/env bash
# Does the Android build steps Maven lacks: puts the AARs' classes on the class path, makes R
# for the app and the libraries with Debian's aapt, and writes the resources apk and the
# test_config.properties that Robolectric reads. Run by the pom at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; W=$T/aar; GEN=$T/generated-sources/r; IDS=$T/ids-res/values
rm -rf "$W" "$GEN" "$T/ids-res"; mkdir -p "$W" "$GEN" "$IDS" $T/classes $T/test-classes/com/android/tools
main=" $(tr ':' ' ' < $T/aars-main.txt) "
res=(); assets=(); pkgs=()
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
  d=$W/$(basename "$aar" .aar); unzip -q -o "$aar" -d "$d"
  out=$T/test-classes; [[ "$main" == *" $aar "* ]] && out=$T/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  [ "$out" = $T/classes ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt v1 reads neither <id name=""/> nor format= on a redeclared android: attribute
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null && pkgs+=("$pkg")
done
# Some layouts use @id/x before any @+id/x: declare every id once
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $W/*/res 2>/dev/null | sed 's/.*\///' | sort -u \
    | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'; } > $IDS/ids.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -S $T/ids-res -A src/main/assets "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F $T/resources.ap_
app=$GEN/com/pelnemex/remaining/yusheng/R.java
for p in "${pkgs[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package .*;/package $p;/" "$app" > "$GEN/${p//.//}/R.java"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pelnemex.remaining.yusheng
P
