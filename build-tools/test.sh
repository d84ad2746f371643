#!/usr/bin/env bash
# Builds the app and runs all its tests on a clean checkout; installs Debian's aapt and the
# framework resources it links against (and unzip) when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B --no-transfer-progress clean test "$@"
