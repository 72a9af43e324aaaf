#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths, moves SmartRefreshLayout 2.x to androidx and to
# the 1.x package names the code imports, and links the resources with aapt v1 into R classes and
# target/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
T=target
X=$T/aar-unpacked
if [ ! -f $X/.done ] || [ pom.xml -nt $X/.done ]; then
  rm -rf $X && mkdir -p $X/main $X/test $T/classes $T/test-classes
  for kind in main test; do
    for a in $T/aar/$kind/*.aar; do
      n=$(basename "$a" .aar)
      [ $kind = test ] && [ -f $T/aar/main/$n.aar ] && continue
      d=$X/$kind/$n
      mkdir -p "$d" && unzip -qo "$a" -d "$d"
    done
  done
  # aapt v1 reads no <id name="x"/> shorthand in values files.
  find $X -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  for d in $X/main/refresh-*; do
    java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process build/smartrefresh.rules "$d/classes.jar" "$d/classes-moved.jar"
    mv "$d/classes-moved.jar" "$d/classes.jar"
  done
  for kind in main test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for j in $X/$kind/*/classes.jar $X/$kind/*/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'
    done
  done
  touch $X/.done
fi
pkgs=$(for m in $X/main/*/AndroidManifest.xml; do grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2; done | sort -u | paste -sd:)
res=()
for r in $X/main/*/res; do [ -d "$r" ] && res+=(-S "$r"); done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res "${res[@]}" --extra-packages "$pkgs" \
  -J $T/generated-sources/r -F $T/resources.ap_
