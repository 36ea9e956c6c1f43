#!/usr/bin/env bash
# Installs what the build needs besides Java 17 and Maven (Debian/Ubuntu): aapt, framework-res, unzip.
set -euo pipefail
[ -x /usr/bin/aapt ] && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null && exit 0
s=; [ "$(id -u)" = 0 ] || s=sudo
$s apt-get update && $s apt-get install -y aapt android-framework-res unzip
