#!/usr/bin/env bash
# Unpacks the AAR dependencies, runs Debian's aapt on the app's and the libraries' resources,
# writes R.java for the app and for each library package, and Robolectric's test_config.properties.
# Usage: tools/aapt.sh <basedir> <builddir> <app package>
set -euo pipefail
base=$1; out=$2; pkg=$3
aar=$out/aar; gen=$out/generated-sources/aapt; ids=$out/aapt-ids
stamp=$out/aapt.stamp
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

# skip when nothing changed since the last run
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/src/main/assets" "$out/aar-files" "$out/aar-files-test" "$0" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"; exit 0
fi

# 1. unpack each AAR; its classes go to the class path
unpack() { # dir-of-aars classes-dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); d=$aar/$name
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    mkdir -p "$2"
    case "$name" in
      androidx.*|com.google.android.material.*) dest=$2 ;;
      *) dest=$out/aar-classes/$name; rm -rf "$dest"; mkdir -p "$dest" ;;
    esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
    rm -rf "$dest/META-INF"
    # libraries built against the support library get AndroidX names (as Jetifier does)
    if [ "$dest" != "$2" ]; then python3 "$base/tools/jetify.py" "$dest"; cp -r "$dest"/. "$2"/; fi
    # aapt v10 can't read some aapt2-era resource forms
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#(<attr)[[:space:]]+format="[^"]*"([[:space:]]+name="android:[^"]+")#\1\2#g' {} +
    fi
  done
}
rm -rf "$aar"; mkdir -p "$aar"
unpack "$out/aar-files" "$out/classes"
unpack "$out/aar-files-test" "$out/test-classes"

# 2. every @+id in app and library layouts, so forward @id references resolve
rm -rf "$ids"; mkdir -p "$ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  find "$base/src/main/res" "$aar"/*/res -name '*.xml' 2>/dev/null -print0 | xargs -0 grep -ohE '@\+id/[A-Za-z0-9_.]+' 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/values/ids.xml"

# 3. aapt: app res first, then each library before those it depends on (order of the dependency list, core last)
args=(-S "$base/src/main/res" -S "$ids")
libpkgs=()
# libraries that others build on come last: material and other libraries first, then AndroidX, core at the end
order=$( (ls "$aar" | grep -v '^androidx\.'; ls "$aar" | grep '^androidx\.' | grep -v '^androidx\.core\.'; ls "$aar" | grep '^androidx\.core\.') )
for name in $order; do
  d=$aar/$name
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && libpkgs+=("$p:$d/R.txt")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  "${args[@]}" "${assets[@]}" -I "$FRAMEWORK" -J "$gen" --output-text-symbols "$out" -F "$out/resources.ap_"

# 4. one R.java per library package, holding that library's symbols with the app's values
for entry in "${libpkgs[@]}"; do
  p=${entry%%:*}; rtxt=${entry#*:}
  dir=$gen/$(echo "$p" | tr . /); mkdir -p "$dir"
  awk -v pkg="$p" '
    FNR==NR { key=$2" "$3; $1=$1; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key]=v; typ[key]=$1; next }
    { key=$2" "$3; if (key in val) want[$2]=want[$2] key "\n" }
    END {
      print "package " pkg ";"; print "public final class R {"
      for (t in want) {
        print "  public static final class " t " {"
        n=split(want[t], ks, "\n")
        for (i=1;i<=n;i++) { if (ks[i]=="") continue; split(ks[i], kk, " ")
          if (typ[ks[i]]=="int[]") print "    public static final int[] " kk[2] " = " val[ks[i]] ";"
          else print "    public static final int " kk[2] " = " val[ks[i]] ";" }
        print "  }"
      }
      print "}"
    }' "$out/R.txt" "$rtxt" > "$dir/R.java"
done

# 5. Robolectric reads these three keys
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
touch "$stamp"
echo "aapt: R for $pkg and ${#libpkgs[@]} library packages"
