#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack the AARs that copy-dependencies left in target/aar
# (test ones in target/aar-test), put their classes on the class path and run aapt, which makes
# the R classes of the app and of every AAR, plus the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
# Unpacks again only when copy-dependencies brought AARs newer than the last unpacking.
fresh=$( [ -f "$T/aar-x/.done" ] && [ -z "$(find "$T"/aar "$T"/aar-test -newer "$T/aar-x/.done" 2>/dev/null)" ] && echo 1 || true)
[ -n "$fresh" ] || rm -rf "$T/aar-x"
rm -rf "$GEN"
mkdir -p "$T/aar-x" "$GEN" "$T/classes" "$T/test-classes"
packages=()
res_args=()
for dir in aar aar-test; do
  [ -d "$T/$dir" ] || continue
  out=$T/classes; [ "$dir" = aar-test ] && out=$T/test-classes
  for aar in "$T/$dir"/*.aar; do
    name=$(basename "$aar" .aar)
    [ "$dir" = aar-test ] && [ -f "$T/aar/$name.aar" ] && continue
    x=$T/aar-x/$name
    if [ -z "$fresh" ]; then
      mkdir -p "$x"
      (cd "$x" && jar xf "$OLDPWD/$aar")
      for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j" && rm -rf META-INF)
      done
    fi
    [ "$dir" = aar ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$x/res" ] && [ -z "$fresh" ]; then
      # aapt 10 refuses <id name="x"/> and format= on android: attrs inside a styleable.
      python3 - "$x/res" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    s = f.read_text(encoding="utf-8")
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
    if t != s:
        f.write_text(t, encoding="utf-8")
PY
    fi
    if [ -d "$x/res" ]; then res_args+=(-S "$x/res"); fi
  done
done
touch "$T/aar-x/.done"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" -F "$T/resources.ap_"
