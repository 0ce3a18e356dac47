/*
 * Drives one emitter of a pair of two-block-tall emitters that face each other. On each server
 * tick it looks up to 16 blocks along its facing for the matching partner, fills the gap with
 * two-high field blocks, and flips a shared POWERED output when something passes through. In
 * player mode, scanning the field blocks feeds onPlayerInside, which records the side of the beam
 * each UUID started on; pruneCrossingStates then toggles once that player has left the field on
 * the other side. In entity mode, the output toggles once the non-player living entities have left
 * the beam, with a six-tick re-arm period. Indicators, the wrench's enabled flag and redstone next
 * to either emitter can close, reopen or reset the field; opening, closing and toggling go through
 * forceOpenAndPowered or setPowered, which hold the updating guard while they write.
 */
package net.bridazo.common.sorted.mss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.selnetor.init.BlockInit;
import net.selnetor.init.SoundInit;
import net.selnetor.init.TileEntityTypeInit;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;
import net.bridazo.common.sorted.antline.indicator.IndicatorActivated;
import net.bridazo.common.sorted.antline.indicator.IndicatorInfo;

public class MoralitySensorEmitterTileEntity extends TileEntity implements ITickableTileEntity, IndicatorActivated {

    /**
     * Search limit for the partner emitter. The partner may sit at most 16 positions away along
     * the facing, so the field is at most 15 positions long.
     */
    public static final int MAX_DISTANCE = 16;

    /**
     * Wrench on/off setting. It is only consulted when neither emitter has indicators beside it,
     * and it is persisted in NBT.
     */
    private boolean enabled = true;
    /**
     * The powered value restored when the field reopens after a redstone reset or a re-enable. It
     * is also written into the emitters when they are closed or shut down. It is captured from the
     * live POWERED property before closing.
     */
    private boolean defaultPowered = false;
    private DetectionMode detectionMode = DetectionMode.PLAYERS;

    /**
     * Set by onPlayerInside and onEntityInside during the scan, then read and cleared at the end
     * of the same tick.
     */
    private boolean sawPlayerThisTick = false;
    /**
     * Starts at the grace limit, so a new or freshly loaded sensor counts as having been empty for
     * the whole grace period and begins armed.
     */
    private int ticksWithoutPlayer = RESET_GRACE_TICKS;
    /**
     * In entity mode this gates the single toggle per visit. It is cleared by that toggle and set
     * again only after RESET_GRACE_TICKS consecutive empty ticks.
     */
    private boolean playerEntryArmed = true;
    /**
     * True while entity mode has seen a target in the beam since the last toggle or re-arm; the
     * toggle happens on the first empty tick after that.
     */
    private boolean entityModeHadTarget = false;
    /**
     * Last nonzero span to the partner. It lets the tick close a field whose partner has just
     * vanished, and lets the wrench and setEnabled act when the current search finds nothing.
     */
    private int lastKnownDistance = 0;
    /**
     * Re-entry guard set while this code writes blocks, so neighbour updates triggered by those
     * writes cannot run tick, onPlayerInside or another write in the middle of one.
     */
    private boolean updating = false;

    private static final int RESET_GRACE_TICKS = 6;

    /**
     * Boxes are grown by this much on every face. A one-block field box becomes 1.7 blocks wide,
     * so targets brushing the edge of the field still count.
     */
    private static final double PLAYER_SCAN_INFLATE = 0.35D;

    /**
     * Dead zone around the beam plane. A signed distance in [-0.08, 0.08] gives side 0 and is
     * ignored rather than counted as either side.
     */
    private static final double CROSSING_SIDE_EPSILON = 0.08D;

    /**
     * After crossing, a target must be at least this far from the plane on the far side before the
     * pass counts as complete.
     */
    private static final double FULL_EXIT_DISTANCE_BLOCKS = 1.0D;

    /**
     * Per-UUID record of one pass through the beam. startSide is fixed at first detection, and
     * reachedOppositeSide becomes true once the target is seen on the other sign.
     */
    private static class CrossingState {
        int startSide;
        int lastSide;
        boolean toggledThisPass;
        boolean touchedThisTick;
        boolean reachedOppositeSide;
        int missingTicks;

        /**
         * touchedThisTick starts true so the prune in the same tick as first detection does not
         * count the new entry as missing.
         */
        CrossingState(int side) {
            this.startSide = side;
            this.lastSide = side;
            this.toggledThisPass = false;
            this.touchedThisTick = true;
            this.reachedOppositeSide = false;
            this.missingTicks = 0;
        }
    }

    public enum DetectionMode {
        PLAYERS,
        ENTITIES;

        public DetectionMode next() {
            return this == PLAYERS ? ENTITIES : PLAYERS;
        }

        public String getDisplayName() {
            return this == PLAYERS ? "PLAYERS" : "ENTITIES";
        }
    }

    /**
     * Crossing records keyed by entity UUID, shared by both detection modes. They are cleared on
     * every reset, on a mode change and on every entity-mode tick.
     */
    private final Map<UUID, CrossingState> playerCrossings = new HashMap<>();

    public MoralitySensorEmitterTileEntity() {
        super(getMSSType());
    }

    /**
     * Resolves the registered tile type from the registry object each time an instance is
     * constructed.
     */
    private static TileEntityType<?> getMSSType() {
        return TileEntityTypeInit.MORALITY_SENSOR_EMITTER.get();
    }

    public static MoralitySensorEmitterTileEntity create() {
        return new MoralitySensorEmitterTileEntity();
    }

    /**
     * Collects the eight indicator positions around this emitter and the eight around the partner
     * at pos + facing * distance. It then asks IndicatorActivated to check them all together. The
     * partner state is cast as an emitter, so distance must point at a real partner.
     */
    private IndicatorInfo getIndicatorInfo(BlockState state, Direction facing, Direction upDirection, int distance) {
        BlockPos otherSensorPos = field_174879_c.func_177967_a(facing, distance);

        List<BlockPos> indicatorPositions = getIndicatorPositions(state, field_145850_b, field_174879_c);
        indicatorPositions.addAll(
            getIndicatorPositions(field_145850_b.func_180495_p(otherSensorPos), field_145850_b, otherSensorPos));

        return IndicatorActivated.checkPositions(field_145850_b, indicatorPositions);
    }

    // Indicators beside either emitter, when there are any, decide in place of the wrench's setting.
    private boolean isEffectivelyEnabled(BlockState state, Direction facing, Direction upDirection, int distance) {
        IndicatorInfo indicatorInfo = getIndicatorInfo(state, facing, upDirection, distance);
        return indicatorInfo.hasIndicators ? indicatorInfo.allIndicatorsActivated : enabled;
    }

    /**
     * Forgets all pass tracking and entity-mode presence and returns to the armed,
     * empty-for-full-grace state. The player-mode and entity-mode logic then starts over on the
     * next tick.
     */
    private void resetPlayerTracking() {
        sawPlayerThisTick = false;
        ticksWithoutPlayer = RESET_GRACE_TICKS;
        playerEntryArmed = true;
        playerCrossings.clear();
        entityModeHadTarget = false;
    }

    @Override
    public void func_73660_a() {
        // Runs on the server only. It is skipped while one of this class's own writes is in
        // progress, so a neighbour update caused by that write cannot recurse into the tick.
        if (field_145850_b == null || field_145850_b.field_72995_K || updating) {
            return;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        // facing points toward the partner. upDirection is the direction from lower half to upper
        // half and need not be world up, since the block reports it per state.
        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        int distance = distanceToOtherSide(facing, upDirection);

        // No partner reachable this tick, because it was broken, moved or is blocked.
        if (distance == 0) {
            int previousDistance = lastKnownDistance;
            lastKnownDistance = 0;

            // Tears down the field that spanned the old distance, but only if it was open or
            // powered. closePreservingPoweredMode first saves the current POWERED value so
            // reopening can restore it.
            if (previousDistance > 0 && (state.func_177229_b(MoralitySensorEmitterBlock.ACTIVE) || state.func_177229_b(MoralitySensorEmitterBlock.POWERED))) {
                closePreservingPoweredMode(state, previousDistance, facing, upDirection);
            }

            // Same reset as resetPlayerTracking except entityModeHadTarget, which is kept here.
            sawPlayerThisTick = false;
            ticksWithoutPlayer = RESET_GRACE_TICKS;
            playerEntryArmed = true;
            playerCrossings.clear();
            return;
        }

        lastKnownDistance = distance;

        // With indicators present, all of them must be active. Otherwise the wrench flag decides.
        // A disabled sensor is closed every tick it stays disabled, but writes and the sound
        // happen only when something changes.
        if (!isEffectivelyEnabled(state, facing, upDirection, distance)) {
            closePreservingPoweredMode(state, distance, facing, upDirection);
            resetPlayerTracking();
            return;
        }

        // Any redstone power next to either half of either emitter holds the field open at
        // defaultPowered. While the signal lasts, each tick returns here and no crossing can
        // toggle the output.
        if (isResetByExternalInput(state, field_145850_b, field_174879_c, facing, upDirection, distance)) {
            forceOpenAndPowered(true, defaultPowered, distance, facing, upDirection);
            playerEntryArmed = true;
            sawPlayerThisTick = false;
            ticksWithoutPlayer = RESET_GRACE_TICKS;
            playerCrossings.clear();
            return;
        }

        // Reopens a closed but enabled field, keeping its current POWERED value. The state is
        // re-read because the write replaced it.
        if (!state.func_177229_b(MoralitySensorEmitterBlock.ACTIVE)) {
            forceOpenAndPowered(true, state.func_177229_b(MoralitySensorEmitterBlock.POWERED), distance, facing, upDirection);
            state = func_195044_w();
        }

        // Entity mode uses only the beam presence test and returns before the field scan and
        // crossing prune below.
        if (detectionMode == DetectionMode.ENTITIES) {
            handleEntityModeTrigger(state, distance, facing, upDirection);
            return;
        }

        // Fills sawPlayerThisTick and the crossing records through onPlayerInside for every living
        // player touching a field block.
        scanPlayersInsideFieldVolume(distance, facing, upDirection);

        // ticksWithoutPlayer counts consecutive ticks without a player, capped at
        // RESET_GRACE_TICKS. For example, 0 → 1 → … → 6 and then it stays at 6.
        if (sawPlayerThisTick) {
            ticksWithoutPlayer = 0;
        } else if (ticksWithoutPlayer < RESET_GRACE_TICKS) {
            ticksWithoutPlayer++;
        }

        if (ticksWithoutPlayer >= RESET_GRACE_TICKS) {
            // Re-arm once no player has been seen in the beam for the grace period.
            playerEntryArmed = true;
        }

        sawPlayerThisTick = false;
        // Runs after the scan so that records touched this tick are recognised, and untouched ones
        // age by one tick.
        pruneCrossingStates(state, distance, facing, upDirection);
    }

    /**
     * One toggle per visit. While a target is in the beam nothing happens; on the first empty tick
     * after one was present, POWERED flips. For example, a pig stands in the beam for 20 ticks and
     * leaves, and the output flips on the next tick. If another mob enters and leaves before six
     * consecutive empty ticks pass, it does not flip again, because the re-arm also clears
     * entityModeHadTarget.
     */
    private void handleEntityModeTrigger(BlockState state, int distance, Direction facing, Direction upDirection) {
        if (hasEntityModeTargetInBeam(distance, facing, upDirection)) {
            ticksWithoutPlayer = 0;
            entityModeHadTarget = true;
        } else {
            // Same capped counter as in player mode, 0 up to 6.
            if (ticksWithoutPlayer < RESET_GRACE_TICKS) {
                ticksWithoutPlayer++;
            }

            // Once the targets that were in the beam have left it, toggle exactly once.
            if (entityModeHadTarget && playerEntryArmed) {
                boolean nextPowered = !state.func_177229_b(MoralitySensorEmitterBlock.POWERED);
                setPowered(nextPowered, distance, facing, upDirection, true);
                playerEntryArmed = false;
                entityModeHadTarget = false;
            }

            // Re-arms only after six consecutive empty ticks. Clearing entityModeHadTarget at the
            // same moment means an earlier short visit cannot cause a late toggle.
            if (ticksWithoutPlayer >= RESET_GRACE_TICKS) {
                playerEntryArmed = true;
                entityModeHadTarget = false;
            }
        }

        // Crossing records are discarded every tick in this mode, so entity-mode output depends
        // only on the presence logic above.
        sawPlayerThisTick = false;
        playerCrossings.clear();
    }

    /**
     * Looks over the whole beam volume whether or not field blocks are actually present there. It
     * counts only living entities that are neither players nor spectators.
     */
    private boolean hasEntityModeTargetInBeam(int distance, Direction facing, Direction upDirection) {
        AxisAlignedBB beamBox = getBeamVolume(distance, facing, upDirection);
        if (beamBox == null) {
            return false;
        }

        List<LivingEntity> targets = field_145850_b.func_175647_a(LivingEntity.class, beamBox, entity ->
            !(entity instanceof PlayerEntity)
                && !entity.func_175149_v());

        return !targets.isEmpty();
    }

    /**
     * Unions the lower and upper block boxes of every position strictly between the emitters, then
     * grows the result by PLAYER_SCAN_INFLATE. For example, distance 4 covers positions 1 to 3, a
     * box 3 long and 2 high before inflation. Distance 1 means adjacent emitters with no gap, so
     * the result is null.
     */
    private AxisAlignedBB getBeamVolume(int distance, Direction facing, Direction upDirection) {
        if (field_145850_b == null || distance <= 0) {
            return null;
        }

        AxisAlignedBB combined = null;

        for (int i = 1; i < distance; i++) {
            AxisAlignedBB lower = new AxisAlignedBB(field_174879_c.func_177967_a(facing, i));
            AxisAlignedBB upper = new AxisAlignedBB(field_174879_c.func_177967_a(facing, i).func_177972_a(upDirection));

            combined = combined == null
                ? lower.func_111270_a(upper)
                : combined.func_111270_a(lower).func_111270_a(upper);
        }

        return combined == null ? null : combined.func_186662_g(PLAYER_SCAN_INFLATE);
    }

    /**
     * Scans each lower and upper position strictly between the emitters. The partner at index
     * distance is excluded by the loop bound.
     */
    private void scanPlayersInsideFieldVolume(int distance, Direction facing, Direction upDirection) {
        if (field_145850_b == null || field_145850_b.field_72995_K || distance <= 0) {
            return;
        }

        // Shared across all blocks of one scan, so a target overlapping several inflated field
        // boxes is reported only once per tick.
        Set<UUID> scannedTargets = new HashSet<>();

        for (int i = 1; i < distance; i++) {
            scanTargetsInsideFieldBlockVolume(field_174879_c.func_177967_a(facing, i), scannedTargets);
            scanTargetsInsideFieldBlockVolume(field_174879_c.func_177967_a(facing, i).func_177972_a(upDirection), scannedTargets);
        }
    }

    private void scanTargetsInsideFieldBlockVolume(BlockPos fieldPos, Set<UUID> scannedTargets) {
        if (field_145850_b == null) {
            return;
        }

        // Only positions that actually hold a field block are scanned, so a gap in the field does
        // not detect anything.
        BlockState fieldState = field_145850_b.func_180495_p(fieldPos);
        if (!(fieldState.func_177230_c() instanceof MoralitySensorFieldBlock)) {
            return;
        }

        // Use the full field block volume, slightly inflated, rather than the block's own shape.
        AxisAlignedBB box = new AxisAlignedBB(fieldPos).func_186662_g(PLAYER_SCAN_INFLATE);

        if (detectionMode == DetectionMode.PLAYERS) {
            List<PlayerEntity> players = field_145850_b.func_217357_a(PlayerEntity.class, box);
            for (PlayerEntity player : players) {
                // Dead players are skipped, so a death inside the beam is not treated as presence.
                if (player == null || !player.func_70089_S()) continue;
                UUID playerId = player.func_110124_au();
                // Set.add returns false for an already-seen UUID, which skips the repeat.
                if (!scannedTargets.add(playerId)) continue;
                onPlayerInside(player);
            }
        } else {
            // The predicate excludes players and dead entities. Unlike hasEntityModeTargetInBeam,
            // this does not require the entity to be living.
            List<Entity> entities = field_145850_b.func_175674_a(null, box, this::isValidEntityModeTarget);
            for (Entity entity : entities) {
                UUID entityId = entity.func_110124_au();
                if (!scannedTargets.add(entityId)) continue;
                onEntityInside(entity);
            }
        }
    }

    private boolean isValidEntityModeTarget(Entity entity) {
        if (entity == null) {
            return false;
        }

        if (!entity.func_70089_S()) {
            return false;
        }

        // Players never count as targets in entity detection mode.
        if (entity instanceof PlayerEntity) {
            return false;
        }

        return true;
    }

    /**
     * Runs once per player-mode tick after the scan. Entries touched this tick are reset and kept.
     * Untouched entries age by one tick and are checked for a completed exit on each aging tick
     * until they are dropped.
     */
    private void pruneCrossingStates(BlockState state, int distance, Direction facing, Direction upDirection) {
        Iterator<Map.Entry<UUID, CrossingState>> iterator = playerCrossings.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, CrossingState> entry = iterator.next();
            CrossingState crossing = entry.getValue();

            // Clearing the flag here means the next tick's scan must touch the entry again, or it
            // will count as missing.
            if (crossing.touchedThisTick) {
                crossing.touchedThisTick = false;
                crossing.missingTicks = 0;
                continue;
            }

            crossing.missingTicks++;

            // Players must have reached the opposite side; if they turned around in the middle, do nothing.
            // In entity detection mode the exit check alone decides.
            boolean canCheckCompletedPass = crossing.reachedOppositeSide || detectionMode == DetectionMode.ENTITIES;

            // missingTicks is at least 1 at this point, so this runs on every untouched tick, up
            // to and including the sixth. That gives the target six chances to reach the exit
            // distance after leaving the scanned volume.
            if (!crossing.toggledThisPass && canCheckCompletedPass && crossing.missingTicks >= 1) {
                // Uses the live POWERED value from the state read at the start of the tick. Each
                // completed pass flips the output once.
                if (hasPlayerFullyExitedOppositeSide(entry.getKey(), crossing, facing, upDirection)) {
                    crossing.toggledThisPass = true;

                    boolean nextPowered = !state.func_177229_b(MoralitySensorEmitterBlock.POWERED);
                    setPowered(nextPowered, distance, facing, upDirection, true);

                    // This pass is complete; drop its entry.
                    iterator.remove();
                    continue;
                }
            }

            // For example, a player who crosses to the far side but stays within 1.0 block of the
            // plane for six untouched ticks is dropped without a toggle. So is a player who turned
            // back.
            if (crossing.missingTicks >= RESET_GRACE_TICKS) {
                iterator.remove();
            }
        }
    }

    /**
     * Called for each player found touching a field block. It marks presence for the grace counter
     * and creates or updates that player's crossing record. It never toggles the output itself.
     */
    public void onPlayerInside(PlayerEntity player) {
        if (field_145850_b == null || field_145850_b.field_72995_K || updating) {
            return;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        // Presence is recorded before the partner and enable checks, so a player in the field
        // resets the grace counter even when the rest of this method bails out.
        sawPlayerThisTick = true;
        ticksWithoutPlayer = 0;

        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        int distance = distanceToOtherSide(facing, upDirection);

        if (distance == 0) {
            return;
        }

        if (!isEffectivelyEnabled(state, facing, upDirection, distance)) {
            return;
        }

        // This path opens a closed field with POWERED false. The tick and onEntityInside instead
        // keep the current POWERED value.
        if (!state.func_177229_b(MoralitySensorEmitterBlock.ACTIVE)) {
            forceOpenAndPowered(true, false, distance, facing, upDirection);
            state = func_195044_w();
        }

        // A player within 0.08 of the plane on either side is ignored entirely this tick. Their
        // record is not touched and may age.
        int side = getPlayerBeamSide(player, facing, upDirection);
        if (side == 0) {
            return;
        }

        UUID playerId = player.func_110124_au();
        CrossingState crossing = playerCrossings.get(playerId);

        // For example, a player is first seen at side -1 and a record starting there is created.
        // Stepping to side +1 later sets reachedOppositeSide, and the toggle comes from
        // pruneCrossingStates after they leave.
        if (crossing == null) {
            // First detection. Do not toggle yet.
            // The player has to fully exit the beam after crossing to the opposite side.
            playerCrossings.put(playerId, new CrossingState(side));
            return;
        }

        // Refreshing these keeps pruneCrossingStates from aging or checking the record while the
        // player is still inside.
        crossing.touchedThisTick = true;
        crossing.missingTicks = 0;
        crossing.lastSide = side;

        // startSide is never 0 here, because records are only created with a side of 1 or -1.
        if (!crossing.toggledThisPass) {
            if (crossing.startSide != 0 && side != crossing.startSide) {
                // Only record the crossing here; the toggle happens once the player has left the beam.
                crossing.reachedOppositeSide = true;
            }
        }
    }

    /**
     * Decides whether a tracked target is now on the side opposite its startSide and at least
     * FULL_EXIT_DISTANCE_BLOCKS from the plane. A target that can no longer be found gives false.
     */
    private boolean hasPlayerFullyExitedOppositeSide(UUID playerId, CrossingState crossing, Direction facing, Direction upDirection) {
        if (field_145850_b == null) {
            return false;
        }

        if (detectionMode == DetectionMode.PLAYERS) {
            // Finds the player by UUID among the world's players. Someone who left the world is
            // never found, so their record simply ages out.
            for (PlayerEntity player : field_145850_b.func_217369_A()) {
                if (!player.func_110124_au().equals(playerId)) continue;

                double signedDistance = getSignedPlayerBeamDistance(player, facing, upDirection);

                // The player must now be on the other side of the beam plane and at least
                // FULL_EXIT_DISTANCE_BLOCKS away from it.
                int side = signedDistance > CROSSING_SIDE_EPSILON ? 1 : signedDistance < -CROSSING_SIDE_EPSILON ? -1 : 0;
                // For example, with startSide -1, a signed distance of 1.2 gives side 1 with
                // magnitude at least 1.0, which is true. A distance of 0.6 is on the right side
                // but not yet far enough, which is false.
                return side != 0 && crossing.startSide != 0 && side != crossing.startSide && Math.abs(signedDistance) >= FULL_EXIT_DISTANCE_BLOCKS;
            }
            return false;
        }

        // Entity mode looks for the target within the emitter block grown 20 blocks in each
        // direction. An entity farther away gives false.
        List<Entity> entities = field_145850_b.func_175674_a(null, new AxisAlignedBB(field_174879_c).func_186662_g(20.0D), this::isValidEntityModeTarget);
        for (Entity entity : entities) {
            if (!entity.func_110124_au().equals(playerId)) continue;

            double signedDistance = getSignedEntityBeamDistance(entity, facing, upDirection);
            int side = signedDistance > CROSSING_SIDE_EPSILON ? 1 : signedDistance < -CROSSING_SIDE_EPSILON ? -1 : 0;
            return side != 0 && crossing.startSide != 0 && side != crossing.startSide && Math.abs(signedDistance) >= FULL_EXIT_DISTANCE_BLOCKS;
        }
        return false;
    }

    /**
     * Returns 1 or -1 for the sign of the player's offset along the right axis, and 0 inside the
     * dead zone.
     */
    private int getPlayerBeamSide(PlayerEntity player, Direction facing, Direction upDirection) {
        double signedDistance = getSignedPlayerBeamDistance(player, facing, upDirection);

        // Which side of the beam plane the player is on, with a small dead zone around the plane.
        if (signedDistance > CROSSING_SIDE_EPSILON) return 1;
        if (signedDistance < -CROSSING_SIDE_EPSILON) return -1;
        return 0;
    }

    /**
     * Right axis is upDirection × facing. For up = UP and facing NORTH, this is (0,1,0) × (0,0,-1)
     * = (-1,0,0), which is west. The player's offset from the emitter's block centre, measured at
     * half body height, is projected onto that axis. For example, standing 0.4 blocks west of the
     * centre gives 0.4, and 0.4 blocks east gives -0.4.
     */
    private double getSignedPlayerBeamDistance(PlayerEntity player, Direction facing, Direction upDirection) {
        Vector3i right = upDirection.func_176730_m().func_177955_d(facing.func_176730_m());
        double dx = player.func_226277_ct_() - (field_174879_c.func_177958_n() + 0.5D);
        double dy = player.func_226283_e_(0.5D) - (field_174879_c.func_177956_o() + 0.5D);
        double dz = player.func_226281_cx_() - (field_174879_c.func_177952_p() + 0.5D);
        return dx * right.func_177958_n() + dy * right.func_177956_o() + dz * right.func_177952_p();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Entity-mode counterpart of onPlayerInside. It only accepts living non-player targets while
     * the mode is ENTITIES, and it records a crossing per UUID without toggling.
     */
    public void onEntityInside(Entity entity) {
        if (field_145850_b == null || field_145850_b.field_72995_K || updating) {
            return;
        }

        if (detectionMode != DetectionMode.ENTITIES) {
            return;
        }

        if (!isValidEntityModeTarget(entity)) {
            return;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        sawPlayerThisTick = true;
        ticksWithoutPlayer = 0;

        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        int distance = distanceToOtherSide(facing, upDirection);

        if (distance == 0) {
            return;
        }

        if (!isEffectivelyEnabled(state, facing, upDirection, distance)) {
            return;
        }

        if (!state.func_177229_b(MoralitySensorEmitterBlock.ACTIVE)) {
            forceOpenAndPowered(true, state.func_177229_b(MoralitySensorEmitterBlock.POWERED), distance, facing, upDirection);
            state = func_195044_w();

        }

        // Unlike the player version, the side comes from getEntityBeamSide, which projects onto
        // the facing axis.
        int side = getEntityBeamSide(entity, facing, upDirection);
        if (side == 0) {
            return;
        }

        UUID entityId = entity.func_110124_au();
        CrossingState crossing = playerCrossings.get(entityId);

        if (crossing == null) {
            // First contact never toggles; start tracking this entity.
            playerCrossings.put(entityId, new CrossingState(side));
            return;
        }

        crossing.touchedThisTick = true;
        crossing.missingTicks = 0;
        crossing.lastSide = side;

        if (!crossing.toggledThisPass) {
            if (crossing.startSide != 0 && side != crossing.startSide) {
                crossing.reachedOppositeSide = true;
            }
        }
    }

    /**
     * Same sign and dead-zone rule as getPlayerBeamSide, applied to getSignedEntityBeamDistance.
     */
    private int getEntityBeamSide(Entity entity, Direction facing, Direction upDirection) {
        double signedDistance = getSignedEntityBeamDistance(entity, facing, upDirection);

        if (signedDistance > CROSSING_SIDE_EPSILON) return 1;
        if (signedDistance < -CROSSING_SIDE_EPSILON) return -1;
        return 0;
    }

    /**
     * Projects the vector from this emitter's block centre to the entity's bounding-box centre
     * onto the facing direction, so it measures distance along the beam toward the partner. For
     * example, facing EAST with the box centre 3.2 blocks east of the emitter centre gives 3.2.
     */
    private double getSignedEntityBeamDistance(Entity entity, Direction facing, Direction upDirection) {
        AxisAlignedBB entityBox = entity.func_174813_aQ();
        Vector3d center = entityBox.func_189972_c();
        Vector3d beamPlanePoint = Vector3d.func_237489_a_(field_174879_c);
        Vector3d facingNormal = Vector3d.func_237491_b_(facing.func_176730_m());

        return center.func_178788_d(beamPlanePoint).func_72430_b(facingNormal);
    }

    /**
     * Flips PLAYERS and ENTITIES and drops all tracking, so records or presence gathered under the
     * old mode cannot cause a toggle in the new one. The new mode is persisted through markDirty.
     */
    public DetectionMode toggleDetectionModeByWrench() {
        detectionMode = detectionMode.next();

        // Start tracking afresh under the newly selected mode.
        playerEntryArmed = true;
        sawPlayerThisTick = false;
        ticksWithoutPlayer = RESET_GRACE_TICKS;
        playerCrossings.clear();
        entityModeHadTarget = false;

        func_70296_d();
        return detectionMode;
    }

    public DetectionMode getDetectionMode() {
        return detectionMode;
    }

    /**
     * Routes through setEnabled so the world is updated as well. Returns the new flag.
     */
    public boolean toggleEnabled() {
        setEnabled(!enabled);
        return enabled;
    }

    /**
     * Returns the new POWERED value, or null on the client, while a write is in progress, when
     * this block is no longer an emitter, or when no distance is known. When the partner is not
     * found now, it falls back to lastKnownDistance.
     */
    public Boolean togglePoweredByWrench() {
        if (field_145850_b == null || field_145850_b.field_72995_K || updating) {
            return null;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return null;
        }

        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        int distance = distanceToOtherSide(facing, upDirection);
        if (distance <= 0) {
            distance = lastKnownDistance;
        }
        if (distance <= 0) {
            return null;
        }

        // The wrench flips the current output. It also turns the sensor on and stores the result
        // as defaultPowered, so a later reset or re-enable restores what was chosen here.
        boolean nextPowered = !state.func_177229_b(MoralitySensorEmitterBlock.POWERED);

        // Flip the output signal and remember it as the default; the field is kept open.
        enabled = true;
        defaultPowered = nextPowered;
        func_70296_d();

        playerEntryArmed = true;
        sawPlayerThisTick = false;
        ticksWithoutPlayer = RESET_GRACE_TICKS;
        playerCrossings.clear();

        // Opens the field if it was closed and writes the new POWERED value to both emitters, the
        // field and the neighbours.
        forceOpenAndPowered(true, nextPowered, distance, facing, upDirection);
        return nextPowered;
    }

    /**
     * Closes the sensor without knowing the partner distance. It walks outward in both directions,
     * removes field blocks and turns the first emitter found each way inactive, then turns this
     * emitter and its pair half inactive.
     */
    public void shutDownSensorFromBrokenField() {
        if (field_145850_b == null || field_145850_b.field_72995_K || updating) {
            return;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);

        // Saves the current POWERED value before anything is written, so the closed emitters keep
        // it and a later reopen restores it.
        rememberPoweredMode(state);
        // Held across both walks so the field blocks being removed cannot trigger re-entry into
        // this class.
        updating = true;
        try {
            clearSensorDirection(field_174879_c, facing, upDirection);
            clearSensorDirection(field_174879_c, facing.func_176734_d(), upDirection);
            clearEmitterAndPair(field_174879_c, false, defaultPowered);
        } finally {
            updating = false;
        }

        playerEntryArmed = true;
        sawPlayerThisTick = false;
        ticksWithoutPlayer = RESET_GRACE_TICKS;
        playerCrossings.clear();
        func_70296_d();
    }

    /**
     * Walks up to 16 positions in dir. Field blocks at the lower or upper position are removed
     * along with their other half, and the walk continues. The first emitter found at either
     * height is set inactive and ends the walk.
     */
    private void clearSensorDirection(BlockPos origin, Direction dir, Direction upDirection) {
        if (field_145850_b == null) {
            return;
        }

        for (int i = 1; i <= MAX_DISTANCE; i++) {
            BlockPos lower = origin.func_177967_a(dir, i);
            BlockState lowerState = field_145850_b.func_180495_p(lower);

            if (lowerState.func_177230_c() instanceof MoralitySensorFieldBlock) {
                clearFieldPair(lower, lowerState);
                continue;
            }

            // The emitter at the lower position is checked before the upper position is looked at,
            // so a lower emitter wins.
            if (lowerState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
                clearEmitterAndPair(lower, false, defaultPowered);
                return;
            }

            BlockPos upper = lower.func_177972_a(upDirection);
            BlockState upperState = field_145850_b.func_180495_p(upper);

            if (upperState.func_177230_c() instanceof MoralitySensorFieldBlock) {
                clearFieldPair(upper, upperState);
                continue;
            }

            if (upperState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
                clearEmitterAndPair(upper, false, defaultPowered);
                return;
            }

            // A non-replaceable lower block that is neither field nor emitter stops the walk. Only
            // the lower position's material is checked, so a solid upper block alone does not stop
            // it.
            if (!lowerState.func_185904_a().func_76222_j()) {
                return;
            }
        }
    }

    /**
     * Removes a field block and its other half. The pair is found from the state passed in, which
     * is still valid after pos has been replaced with air.
     */
    private void clearFieldPair(BlockPos pos, BlockState state) {
        if (field_145850_b == null) {
            return;
        }

        // Flag 2 only syncs the change to clients without a neighbour update. This class sends
        // neighbour updates itself where it needs them.
        if (field_145850_b.func_180495_p(pos).func_177230_c() instanceof MoralitySensorFieldBlock) {
            field_145850_b.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
        }

        // A lower half's partner is one step along its up direction, and an upper half's is one
        // step against it.
        Direction up = ((MoralitySensorFieldBlock) state.func_177230_c()).getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorFieldBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());

        if (field_145850_b.func_180495_p(pair).func_177230_c() instanceof MoralitySensorFieldBlock) {
            field_145850_b.func_180501_a(pair, Blocks.field_150350_a.func_176223_P(), 2);
        }
    }

    /**
     * Writes ACTIVE and POWERED into the emitter at pos and into its other half. Nothing happens
     * if pos no longer holds an emitter.
     */
    private void clearEmitterAndPair(BlockPos pos, boolean active, boolean powered) {
        if (field_145850_b == null) {
            return;
        }

        BlockState state = field_145850_b.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        writeEmitterBlock(pos, state, active, powered);

        MoralitySensorEmitterBlock block = (MoralitySensorEmitterBlock) state.func_177230_c();
        Direction up = block.getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());

        BlockState pairState = field_145850_b.func_180495_p(pair);
        if (pairState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            writeEmitterBlock(pair, pairState, active, powered);
        }
    }

    /**
     * On the client, or when the block is no longer an emitter, only the flag is stored. On the
     * server it also opens or closes the field immediately when the flag actually changes.
     */
    public void setEnabled(boolean enabled) {
        if (field_145850_b == null || field_145850_b.field_72995_K) {
            this.enabled = enabled;
            func_70296_d();
            return;
        }

        BlockState state = func_195044_w();
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            this.enabled = enabled;
            func_70296_d();
            return;
        }

        Direction facing = state.func_177229_b(MoralitySensorEmitterBlock.FACING);
        Direction upDirection = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        int distance = distanceToOtherSide(facing, upDirection);
        if (distance <= 0) {
            distance = lastKnownDistance;
        }

        // Turning off captures the live POWERED value even if already off, so the next enable
        // reopens with the output the sensor had.
        if (!enabled) {
            defaultPowered = state.func_177229_b(MoralitySensorEmitterBlock.POWERED);
        }

        // No change means no block writes, only a save.
        if (this.enabled == enabled) {
            func_70296_d();
            return;
        }

        this.enabled = enabled;
        func_70296_d();

        // With no current or remembered distance, only the flag changes. The tick applies it once
        // a partner is found.
        if (distance <= 0) {
            return;
        }

        // With indicators present, the next tick's isEffectivelyEnabled check decides again and
        // may undo this open or close.
        forceOpenAndPowered(enabled, defaultPowered, distance, facing, upDirection);
    }

    /**
     * True if a redstone source touches either half of this emitter or either half of the partner
     * at pos + facing * distance.
     */
    private boolean isResetByExternalInput(BlockState state, World world, BlockPos pos, Direction facing, Direction upDirection, int distance) {
        if (world == null || distance <= 0) {
            return false;
        }

        BlockPos other = pos.func_177967_a(facing, distance);
        return hasExternalResetSignal(world, pos, facing, upDirection)
            || hasExternalResetSignal(world, other, facing.func_176734_d(), upDirection);
    }

    /**
     * Gathers the six neighbours of the emitter and the six of its other half, with duplicates
     * removed by the set. It reports a reset when any of them that is not an emitter or field
     * block gives weak power above 0 toward the emitter.
     */
    private boolean hasExternalResetSignal(World world, BlockPos emitterPos, Direction beamDirection, Direction upDirection) {
        Set<BlockPos> checked = new HashSet<>();
        addExternalResetSignalPositions(checked, emitterPos, beamDirection, upDirection);

        BlockState emitterState = world.func_180495_p(emitterPos);
        BlockPos pair = emitterPos;
        // When emitterPos is not an emitter, pair stays equal to emitterPos and only its own
        // neighbours are checked.
        if (emitterState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            Direction pairUp = ((MoralitySensorEmitterBlock) emitterState.func_177230_c()).getUpperDirection(emitterState);
            pair = emitterState.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.LOWER
                ? emitterPos.func_177972_a(pairUp)
                : emitterPos.func_177972_a(pairUp.func_176734_d());
            addExternalResetSignalPositions(checked, pair, beamDirection, pairUp);
        }

        // Each source is matched to the emitter half it touches. The emitter half is preferred
        // when the source is adjacent to both.
        for (BlockPos sourcePos : checked) {
            Direction intoEmitter = directionFromTo(sourcePos, emitterPos);
            if (intoEmitter == null) {
                intoEmitter = directionFromTo(sourcePos, pair);
            }
            if (intoEmitter == null) {
                continue;
            }

            BlockState sourceState = world.func_180495_p(sourcePos);
            // Emitter and field blocks are skipped, so the sensor's own output and its other half
            // cannot count as an external reset.
            if (sourceState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
                continue;
            }

            if (sourceState.func_177230_c() instanceof MoralitySensorFieldBlock) {
                continue;
            }

            // Weak power is queried with the direction pointing from the emitter toward the
            // source.
            if (sourceState.func_185911_a(world, sourcePos, intoEmitter.func_176734_d()) > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the six face neighbours of emitterPos. The beam and up directions are not used to
     * filter them.
     */
    private void addExternalResetSignalPositions(Set<BlockPos> positions, BlockPos emitterPos, Direction beamDirection, Direction upDirection) {
        for (Direction dir : Direction.values()) {
            positions.add(emitterPos.func_177972_a(dir));
        }
    }

    /**
     * Returns the face direction whose unit offset equals to − from. For example, from (0,0,0) to
     * (1,0,0) gives the +X direction. Positions that are not face-adjacent give null.
     */
    private Direction directionFromTo(BlockPos from, BlockPos to) {
        int dx = to.func_177958_n() - from.func_177958_n();
        int dy = to.func_177956_o() - from.func_177956_o();
        int dz = to.func_177952_p() - from.func_177952_p();

        for (Direction dir : Direction.values()) {
            if (dir.func_82601_c() == dx && dir.func_96559_d() == dy && dir.func_82599_e() == dz) {
                return dir;
            }
        }

        return null;
    }

    /**
     * Reads POWERED from an emitter state. For any other state it falls back to the stored
     * defaultPowered.
     */
    private boolean getStoredPoweredMode(BlockState state) {
        if (state != null && state.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            return state.func_177229_b(MoralitySensorEmitterBlock.POWERED);
        }
        return defaultPowered;
    }

    private void rememberPoweredMode(BlockState state) {
        defaultPowered = getStoredPoweredMode(state);
        func_70296_d();
    }

    /**
     * Saves the current POWERED value, then closes the field and writes that value into both
     * emitters.
     */
    private void closePreservingPoweredMode(BlockState state, int distance, Direction facing, Direction upDirection) {
        rememberPoweredMode(state);
        forceOpenAndPowered(false, defaultPowered, distance, facing, upDirection);
    }

    /**
     * Applies open and powered to the field between the emitters and to both emitters, then
     * notifies neighbours. It does nothing without a distance, on a null world, or while another
     * write is in progress.
     */
    private void forceOpenAndPowered(boolean open, boolean powered, int distance, Direction facing, Direction upDirection) {
        if (distance <= 0 || field_145850_b == null || updating) {
            return;
        }

        // The sound is decided from this emitter's state before the write. It plays only if ACTIVE
        // or POWERED actually changes here.
        BlockState before = func_195044_w();
        boolean stateChanged = true;
        if (before.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            stateChanged = before.func_177229_b(MoralitySensorEmitterBlock.ACTIVE) != open
                || before.func_177229_b(MoralitySensorEmitterBlock.POWERED) != powered;
        }

        // Set before any write and cleared in finally, so an exception during a write cannot leave
        // the sensor locked out of every later tick.
        updating = true;
        try {
            // The field is written first, then the emitters, then notifyOutputs. Neighbours are
            // notified only after all blocks hold their final state.
            setField(open, powered, distance, facing, upDirection);
            setEmitterState(field_174879_c, open, powered);
            setEmitterState(field_174879_c.func_177967_a(facing, distance), open, powered);
            notifyOutputs(facing, distance);
            if (stateChanged) {
                playStateSound(open, powered, distance, facing);
            }
        } finally {
            updating = false;
        }
    }

    /**
     * Same sequence as forceOpenAndPowered but always open. The sound can also be suppressed
     * through playSound.
     */
    private void setPowered(boolean powered, int distance, Direction facing, Direction upDirection, boolean playSound) {
        if (distance <= 0 || field_145850_b == null || updating) {
            return;
        }

        BlockState before = func_195044_w();
        boolean stateChanged = true;
        if (before.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            // A closed emitter counts as changed even if POWERED already matches, because this
            // call opens it.
            stateChanged = !before.func_177229_b(MoralitySensorEmitterBlock.ACTIVE)
                || before.func_177229_b(MoralitySensorEmitterBlock.POWERED) != powered;
        }

        updating = true;
        try {
            setField(true, powered, distance, facing, upDirection);
            setEmitterState(field_174879_c, true, powered);
            setEmitterState(field_174879_c.func_177967_a(facing, distance), true, powered);
            notifyOutputs(facing, distance);
            if (playSound && stateChanged) {
                playStateSound(true, powered, distance, facing);
            }
        } finally {
            updating = false;
        }
    }

    private void playStateSound(boolean open, boolean powered, int distance, Direction facing) {
        if (field_145850_b == null || distance <= 0) {
            return;
        }

        SoundEvent sound = SoundInit.MORALITY_SENSOR_BELL.get();
        // Pitch 1.0 for open and powered, and 0.8 for every other combination.
        float pitch = open && powered ? 1.0F : 0.8F;
        // Plays at the integer midpoint of the span. For example, distance 5 gives 5 / 2 = 2
        // blocks from this emitter.
        field_145850_b.func_184133_a(null, field_174879_c.func_177967_a(facing, distance / 2), sound, SoundCategory.BLOCKS, 1.0F, pitch);
    }

    /**
     * Opening writes a lower and upper field block at each position strictly between the emitters,
     * using the beam axis, the powered value and this emitter's ROTATED flag. Closing removes only
     * field blocks there and leaves any other block in place.
     */
    public void setField(boolean open, boolean powered, int distance, Direction facing, Direction upDirection) {
        if (field_145850_b == null || distance <= 0) {
            return;
        }

        // Reads ROTATED from this tile's own state, so the block here must still be an emitter
        // when this is called.
        boolean rotated = func_195044_w().func_177229_b(MoralitySensorEmitterBlock.ROTATED);

        for (int i = 1; i < distance; i++) {
            BlockPos lower = field_174879_c.func_177967_a(facing, i);
            BlockPos upper = lower.func_177972_a(upDirection);

            // setBlockIfDifferent skips positions that already hold the exact state, so reopening
            // or re-powering an unchanged field does not rewrite every block.
            if (open) {
                BlockState lowerState = BlockInit.MORALITY_SENSOR_FIELD.get().func_176223_P()
                    .func_206870_a(MoralitySensorFieldBlock.AXIS, facing.func_176740_k())
                    .func_206870_a(MoralitySensorFieldBlock.ROTATED, rotated)
                    .func_206870_a(MoralitySensorFieldBlock.POWERED, powered)
                    .func_206870_a(MoralitySensorFieldBlock.HALF, DoubleBlockHalf.LOWER);

                BlockState upperState = lowerState.func_206870_a(MoralitySensorFieldBlock.HALF, DoubleBlockHalf.UPPER);

                setBlockIfDifferent(lower, lowerState);
                setBlockIfDifferent(upper, upperState);
            } else {
                if (field_145850_b.func_180495_p(lower).func_177230_c() instanceof MoralitySensorFieldBlock) {
                    field_145850_b.func_180501_a(lower, Blocks.field_150350_a.func_176223_P(), 2);
                }

                if (field_145850_b.func_180495_p(upper).func_177230_c() instanceof MoralitySensorFieldBlock) {
                    field_145850_b.func_180501_a(upper, Blocks.field_150350_a.func_176223_P(), 2);
                }
            }
        }
    }

    /**
     * Writes with flag 2 only when the state differs. Neighbour updates are left to the notify
     * methods.
     */
    private void setBlockIfDifferent(BlockPos pos, BlockState newState) {
        BlockState old = field_145850_b.func_180495_p(pos);
        if (!old.equals(newState)) {
            field_145850_b.func_180501_a(pos, newState, 2);
        }
    }

    /**
     * Writes ACTIVE and POWERED to an emitter and to its other half found through HALF. A position
     * without an emitter is left untouched.
     */
    private void setEmitterState(BlockPos pos, boolean active, boolean powered) {
        BlockState state = field_145850_b.func_180495_p(pos);

        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        writeEmitterBlock(pos, state, active, powered);

        MoralitySensorEmitterBlock block = (MoralitySensorEmitterBlock) state.func_177230_c();
        Direction up = block.getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());

        BlockState pairState = field_145850_b.func_180495_p(pair);
        if (pairState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            writeEmitterBlock(pair, pairState, active, powered);
        }
    }

    private void writeEmitterBlock(BlockPos pos, BlockState state, boolean active, boolean powered) {
        BlockState newState = state
            .func_206870_a(MoralitySensorEmitterBlock.ACTIVE, active)
            .func_206870_a(MoralitySensorEmitterBlock.POWERED, powered);

        // Skips the write when both properties already match.
        if (!state.equals(newState)) {
            field_145850_b.func_180501_a(pos, newState, 2);
        }
    }

    /**
     * Notifies both emitters and every field block in between so that their
     * neighbours see the new output right away.
     */
    private void notifyOutputs(Direction facing, int distance) {
        if (field_145850_b == null || distance <= 0) {
            return;
        }

        BlockPos first = field_174879_c;
        BlockPos second = field_174879_c.func_177967_a(facing, distance);

        notifyEmitterRedstoneAndAntline(first);
        notifyEmitterRedstoneAndAntline(second);

        // Notifies each lower field position. notifyFieldOutputs also updates each one's upper
        // half.
        for (int i = 1; i < distance; i++) {
            BlockPos fieldPos = field_174879_c.func_177967_a(facing, i);
            notifyFieldOutputs(fieldPos);
        }
    }

    /**
     * Updates the emitter and both of its halves, then notifies the neighbours of
     * every block adjacent to each half, so redstone and antlines next to it react.
     */
    private void notifyEmitterRedstoneAndAntline(BlockPos pos) {
        if (field_145850_b == null) {
            return;
        }

        BlockState state = field_145850_b.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        MoralitySensorEmitterBlock block = (MoralitySensorEmitterBlock) state.func_177230_c();
        // updateAllNeighbors runs first and the emitter itself is notified next. Then all six
        // neighbours are notified, so blocks that read the output through them also react.
        block.updateAllNeighbors(field_145850_b, pos, state);
        field_145850_b.func_195593_d(pos, block);

        for (Direction dir : Direction.values()) {
            BlockPos neighbor = pos.func_177972_a(dir);
            field_145850_b.func_195593_d(neighbor, block);
        }

        Direction up = block.getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());
        BlockState pairState = field_145850_b.func_180495_p(pair);

        if (pairState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            field_145850_b.func_195593_d(pair, block);
            for (Direction dir : Direction.values()) {
                field_145850_b.func_195593_d(pair.func_177972_a(dir), block);
            }
        }
    }

    /**
     * Updates the field block's neighbours and its other half. Positions that no longer hold a
     * field block are skipped.
     */
    private void notifyFieldOutputs(BlockPos pos) {
        if (field_145850_b == null) {
            return;
        }

        BlockState state = field_145850_b.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof MoralitySensorFieldBlock)) {
            return;
        }

        MoralitySensorFieldBlock block = (MoralitySensorFieldBlock) state.func_177230_c();
        block.updateAllNeighbors(field_145850_b, pos, state);
        field_145850_b.func_195593_d(pos, block);

        Direction up = block.getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorFieldBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());

        field_145850_b.func_195593_d(pair, block);
    }

    private void notifyEmitterOutputs(BlockPos pos) {
        if (field_145850_b == null) {
            return;
        }

        BlockState state = field_145850_b.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof MoralitySensorEmitterBlock)) {
            return;
        }

        MoralitySensorEmitterBlock block = (MoralitySensorEmitterBlock) state.func_177230_c();
        block.updateAllNeighbors(field_145850_b, pos, state);
        field_145850_b.func_195593_d(pos, block);

        Direction up = block.getUpperDirection(state);
        BlockPos pair = state.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.LOWER
            ? pos.func_177972_a(up)
            : pos.func_177972_a(up.func_176734_d());

        field_145850_b.func_195593_d(pair, block);
    }

    /**
     * Steps outward one position at a time. It returns the first i where the lower position holds
     * an emitter facing back with HALF LOWER and the position above it holds one facing back with
     * HALF UPPER. A blocking position or reaching MAX_DISTANCE returns 0. For example, a partner 5
     * blocks away with air and matching field blocks in between returns 5.
     */
    public int distanceToOtherSide(Direction direction, Direction upDirection) {
        if (field_145850_b == null) {
            return 0;
        }

        for (int i = 1; i <= MAX_DISTANCE; i++) {
            BlockState lower = field_145850_b.func_180495_p(field_174879_c.func_177967_a(direction, i));
            BlockState upper = field_145850_b.func_180495_p(field_174879_c.func_177967_a(direction, i).func_177972_a(upDirection));

            // The partner check comes before the blocking check, so a valid partner at i wins even
            // though its own blocks are solid.
            if (isOtherSide(lower, direction, false) && isOtherSide(upper, direction, true)) {
                return i;
            }

            // Either half being blocked stops the search with 0.
            if (isBlockingField(lower, direction, false) || isBlockingField(upper, direction, true)) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * A field block is blocking if it lies on a different axis or is the wrong half for its
     * height. Emitters never block, so the search passes over emitters that do not match. Any
     * other non-replaceable block blocks.
     */
    private boolean isBlockingField(BlockState state, Direction direction, boolean upper) {
        if (state.func_177230_c() instanceof MoralitySensorFieldBlock) {
            return state.func_177229_b(MoralitySensorFieldBlock.AXIS) != direction.func_176740_k()
                || upper != (state.func_177229_b(MoralitySensorFieldBlock.HALF) == DoubleBlockHalf.UPPER);
        }

        if (state.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            return false;
        }

        return !state.func_185904_a().func_76222_j();
    }

    /**
     * Only an emitter facing opposite to the search direction, with the half expected for its
     * height, counts as the partner.
     */
    private boolean isOtherSide(BlockState state, Direction direction, boolean upper) {
        if (state.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            return state.func_177229_b(MoralitySensorEmitterBlock.FACING) == direction.func_176734_d()
                && upper == (state.func_177229_b(MoralitySensorEmitterBlock.HALF) == DoubleBlockHalf.UPPER);
        }

        return false;
    }

    /**
     * The state must be an emitter, because its block is cast. Returns the positions to the left
     * and right of both halves, at the emitter's own column and one step behind it, for eight
     * positions in all. For example, facing NORTH with up = UP gives side = (0,1,0) × (0,0,1) =
     * (1,0,0), which is east, so east and west at y and y+1, at the emitter and one block south.
     */
    public List<BlockPos> getIndicatorPositions(BlockState state, World world, BlockPos pos) {
        Direction up = ((MoralitySensorEmitterBlock) state.func_177230_c()).getUpperDirection(state);
        Direction backwards = state.func_177229_b(MoralitySensorEmitterBlock.FACING).func_176734_d();
        Vector3i perpendicular = up.func_176730_m().func_177955_d(backwards.func_176730_m());
        Direction side = Direction.func_218383_a(perpendicular.func_177958_n(), perpendicular.func_177956_o(), perpendicular.func_177952_p());

        return new ArrayList<>(Arrays.asList(
            pos.func_177972_a(side),
            pos.func_177972_a(side).func_177972_a(up),
            pos.func_177972_a(side.func_176734_d()),
            pos.func_177972_a(side.func_176734_d()).func_177972_a(up),
            pos.func_177972_a(backwards).func_177972_a(side),
            pos.func_177972_a(backwards).func_177972_a(side).func_177972_a(up),
            pos.func_177972_a(backwards).func_177972_a(side.func_176734_d()),
            pos.func_177972_a(backwards).func_177972_a(side.func_176734_d()).func_177972_a(up)
        ));
    }

    /**
     * Only enabled, defaultPowered and the mode name are persisted. Crossing records, grace
     * counters and lastKnownDistance start from their initial values after loading.
     */
    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_74757_a("enabled", enabled);
        nbt.func_74757_a("defaultPowered", defaultPowered);
        nbt.func_74778_a("detectionMode", detectionMode.name());
        return super.func_189515_b(nbt);
    }

    /**
     * Missing keys leave the field initial values in place.
     */
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);

        if (nbt.func_74764_b("enabled")) {
            enabled = nbt.func_74767_n("enabled");
        }

        if (nbt.func_74764_b("defaultPowered")) {
            defaultPowered = nbt.func_74767_n("defaultPowered");
        }

        // An unknown mode name falls back to PLAYERS instead of failing the load.
        if (nbt.func_74764_b("detectionMode")) {
            try {
                detectionMode = DetectionMode.valueOf(nbt.func_74779_i("detectionMode"));
            } catch (IllegalArgumentException ignored) {
                detectionMode = DetectionMode.PLAYERS;
            }
        }
    }
}
