#!/usr/bin/env bash
# Maven's generate-sources step for the Android side: unpacks the AARs that Maven copied into target/aar
# (classes into target/classes, test-only AARs into target/test-classes), compiles the resources with
# Debian's aapt into target/resources.ap_ and the libraries' R classes, and writes what the Robolectric
# tests need: test_config.properties, a hosts file and the TLS keystores of the content server stand-in.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/res-ids $t/generated-sources/r
mkdir -p $t/aar-x $t/res-ids/values $t/generated-sources/r $t/classes $t/test-classes/com/android/tools $t/assets
res=() pkgs=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  name=$(basename "$aar" .aar) dest=$t/classes
  if [[ $aar == $t/aar-test/* ]]; then
    [[ -e $t/aar/$name.aar ]] && continue
    dest=$t/test-classes
  fi
  d=$t/aar-x/$name
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qqo "$jar" -d "$dest"
  done
  [[ -s $d/R.txt ]] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  if [[ -d $d/res ]]; then
    res+=(-S "$d/res")
    # aapt1 takes neither <id name=".."/> nor a format on an android: attr in a declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
  fi
done
# every id that a layout or menu creates with @+id must also be a values id
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $t/aar-x/*/res | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'
} > $t/res-ids/values/ids.xml
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res -S $t/res-ids "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
# the app's R and androidx.lifecycle.runtime's R are committed
rm $t/generated-sources/r/com/lorladex/statuswalls/R.java $t/generated-sources/r/androidx/lifecycle/runtime/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lorladex.statuswalls
PROPS
# the content hosts, served by stubs/server on this machine
echo '127.0.0.1 localhost content.example content-host.example media-host.example' > $t/hosts
if [[ ! -f $t/trust.p12 ]]; then
  keytool -genkeypair -alias content -keyalg RSA -keysize 2048 -validity 3650 -dname CN=content.example \
    -ext SAN=dns:content.example,dns:content-host.example,dns:media-host.example \
    -storetype PKCS12 -keystore $t/content.p12 -storepass changeit -keypass changeit
  keytool -exportcert -alias content -keystore $t/content.p12 -storepass changeit -file $t/content.crt
  keytool -importcert -noprompt -alias content -file $t/content.crt -storetype PKCS12 -keystore $t/trust.p12 -storepass changeit
fi
