#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath);
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path: main-scope AARs into
#     target/classes, test-only AARs (androidx.test:monitor, ...) into target/test-classes;
#  3. runs Debian's aapt (aapt1) over the app's res/ plus every library res/, producing the
#     resource apk Robolectric loads and non-final R.java files for the library packages;
#  4. checks that every id in the hand-kept src/main/java/<pkg>/R.java whose resource exists
#     equals the id aapt gave it, then drops aapt's own R.java for the app package (no clash).
#
# usage: android-res.sh BASEDIR BUILD_DIR
# Debian packages: aapt android-framework-res (and unzip).
set -euo pipefail

basedir=$1
target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
appres=$basedir/src/main/res

work=$target/aapt
aars=$work/aars
rgen=$work/r                       # everything aapt -J writes
gen=$target/generated-sources/aapt # what gets compiled (exec-maven-plugin sourceRoot)
classes=$target/classes
testclasses=$target/test-classes

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-res.sh: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-res.sh: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$aars" "$classes" "$testclasses"
rm -rf "$rgen" "$gen"
mkdir -p "$rgen" "$gen"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_list=$(split "$work/aars-main.txt")
all_list=$(split "$work/aars-all.txt")

# Library values written by newer AGP/aapt2 that aapt1 rejects:
#  <id name="x"/>                        -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>    ("Attribute "android:x" has already been defined")
#  ="@id/x" in layouts etc.             -> ="@+id/x"  (aapt1 allows no forward reference to an id
#                                           made later in the same file by @+id/x)
aapt1_compat() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id \([^>]*\)/>#<item type="id" \1/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

# unpack AAR $1 (once per version) and echo its directory
unpack() {
  local dir=$aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    aapt1_compat "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# classes of every AAR; test-only ones go to test-classes
for aar in $all_list; do
  dir=$(unpack "$aar")
  dest=$testclasses
  if grep -qxF "$aar" <<<"$main_list"; then dest=$classes; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
done

# resources of main AARs. aapt1: first -S wins, later ones are overlays. App first, then
# libraries by R.txt size, largest first: a library's R.txt lists its dependencies' symbols
# too, so this puts dependents before their dependencies (as Gradle's merger does).
res_args=(-S "$appres")
pkgs=()
for aar in $main_list; do
  dir=$(unpack "$aar")
  n=$( [ -f "$dir/R.txt" ] && wc -l < "$dir/R.txt" || echo 0 )
  printf '%s %s\n' "$n" "$dir"
done | sort -k1,1nr -k2,2 > "$work/res-order.txt"
while read -r n dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  # a library whose R.txt names symbols needs its own R class (ids are non-final)
  if [ "$n" -gt 0 ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$work/res-order.txt"
extra=$(IFS=:; echo "${pkgs[*]}")

cmd=(aapt package -f -m --auto-add-overlay --non-constant-id
     -M "$manifest" -I "$framework" "${res_args[@]}"
     -J "$rgen" --extra-packages "$extra"
     -F "$work/resources.ap_")
[ -d "$basedir/src/main/assets" ] && cmd+=(-A "$basedir/src/main/assets")
printf '%q ' "${cmd[@]}" > "$work/aapt-command.txt"; echo >> "$work/aapt-command.txt"
"${cmd[@]}" > "$work/aapt.log" 2>&1 || { cat "$work/aapt.log" >&2; exit 1; }
cp "$manifest" "$work/AndroidManifest.xml"

# app package R: compare with the hand-kept one, then leave it out of the compiled sources
apppkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
apprdir=${apppkg//.//}
# "type name value" for each int field of an R.java (decimal or hex literals)
fields() {
  awk '/static final class [A-Za-z_]+/ { for (i=1;i<=NF;i++) if ($i=="class") t=$(i+1); sub(/\{.*/,"",t) }
       /static int [A-Za-z0-9_]+ *=/ { l=$0; sub(/.*static int /,"",l); sub(/;.*/,"",l); gsub(/ /,"",l);
                                        split(l,kv,"="); print t, kv[1], kv[2] }' "$1"
}
declare -A given
while read -r t n v; do given["$t/$n"]=$v; done < <(fields "$rgen/$apprdir/R.java")
bad=0
while read -r t n v; do
  g=${given["$t/$n"]:-}
  if [ -z "$g" ]; then continue   # no resource of that name: the field is only an int
  elif [ $((v)) -ne $((g)) ]; then printf 'R.java: %s.%s is 0x%08x, aapt gave 0x%08x (fix res/values/public.xml)\n' "$t" "$n" $((v)) $((g)) >&2; bad=1
  fi
done < <(fields "$basedir/src/main/java/$apprdir/R.java")
[ $bad -eq 0 ] || exit 1

cp -r "$rgen"/. "$gen"/
rm -f "$gen/$apprdir/R.java"
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R classes, $work/resources.ap_"
