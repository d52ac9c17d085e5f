// Stand-in for the Qubian ad SDK's RewardPosition: only a parameter type, since no reward video is
// ever cached.
package com.qubian.mob;

public final class RewardPosition {
    private RewardPosition() {
    }
}
