#!/usr/bin/env bash
# The start: runs the app on its host (Robolectric) from its launcher activity, with the
# merchant-server stand-in on 127.0.0.1 serving the demo data in stubs/demo, and prints each
# screen as a first-time user goes through it (guide, agreement, login, the three tabs).
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
