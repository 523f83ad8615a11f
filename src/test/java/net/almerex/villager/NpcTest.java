/*
 * Drives the /villager NPC commands through console lines on the shared test server and checks
 * what it prints: who may run the command, what create spawns, how hits select, what edits do to
 * the selected NPC and what tab completion offers. NPCs are found by their number in the entities
 * list, so each test counts or creates one before it checks.
 */
package net.almerex.villager;

import static net.almerex.villager.TestServer.create;
import static net.almerex.villager.TestServer.run;
import static net.almerex.villager.TestServer.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NpcTest {
    @Test
    void onlyOpsRunVillagerAndAloneItGivesTheUsageHint() throws Exception {
        assertFalse(run("deop", "/villager").contains("/villager create name profession"));
        // §f and §r wrap the hint in white and a reset.
        assertEquals("[message] §f/villager create name profession§r\n", run("op", "/villager"));
    }

    @Test
    void createSpawnsAStillInvulnerableTaggedNpc() throws Exception {
        // Counting first lets the check hold whatever NPCs earlier tests left on the server.
        int npcs = TestServer.npcs();
        assertEquals("[message] usage: /npc create name profession\n", run("op", "/villager create &aBob"));
        run("/villager create Bob farmer");
        int npc = create("&aBob", "FARMER");
        assertEquals(npcs + 1, npc);
        // The shown name is colour-translated to §aBob, while the tag keeps the raw &aBob.
        assertTrue(run("entities").contains("[entity] " + npc + ": VILLAGER name=§aBob nameVisible=true invulnerable=true"
                + " tags={minecraft:npc=&aBob} profession=FARMER type=JUNGLE ai=false pickup=false\n"));
    }

    @Test
    void everyHitIsCancelledAndASneakingOpTogglesTheSelection() throws Exception {
        int npc = create("Guard", "CLERIC");
        assertEquals("[hit] cancelled=true\n", run("op", "unsneak", "hit " + npc));
        // Neither an unsneaking op nor a sneaking non-op gets a message, only the cancelled hit.
        assertEquals("[hit] cancelled=true\n", run("deop", "sneak", "hit " + npc));
        select(npc);
        assertTrue(run("sneak", "hit " + npc).contains("[message] Removed npc selection"));
        // The hit comes before unsneak, so the player still sneaks and the same hit selects the
        // NPC again.
        assertTrue(run("hit " + npc, "unsneak").contains("[message] You selected Guard"));
    }

    @Test
    void theSelectedNpcChangesBiomeProfessionAndNameAndIsRemoved() throws Exception {
        int npc = create("Sam", "FARMER");
        select(npc);
        run("/villager biome SNOW", "/villager profession LIBRARIAN", "/villager rename &cOld Sam");
        assertTrue(run("entities").contains(npc + ": VILLAGER name=§cOld Sam "));
        run("/villager rename Sam", "/villager rename Sam the Third", "/villager rename a b c d");
        // The four-word rename left the name as Sam the Third, and the tag still holds the name
        // given at create.
        assertTrue(run("entities").contains(npc + ": VILLAGER name=Sam the Third nameVisible=true invulnerable=true"
                + " tags={minecraft:npc=Sam} profession=LIBRARIAN type=SNOW "));
        int npcs = TestServer.npcs();
        assertEquals("[message] §6You removed npc named §fSam the Third§6.\n", run("/villager remove"));
        assertEquals(npcs - 1, TestServer.npcs());
        int next = create("Next", "FARMER");
        // A sneaking hit on a fresh NPC selects it rather than removing a selection.
        assertTrue(run("sneak", "hit " + next, "unsneak").contains("You selected Next"));
    }

    @Test
    void tabCompletesSubcommandsThenProfessionsOrVillagerTypes() throws Exception {
        assertEquals("[tab] [biome, create, profession, reload, remove, rename]\n", run("op", "tab /villager "));
        String professions = "[NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER,"
                + " LIBRARIAN, MASON, NITWIT, SHEPHERD, TOOLSMITH, WEAPONSMITH]\n";
        assertEquals("[tab] " + professions, run("tab /villager create Bob "));
        assertEquals("[tab] " + professions, run("tab /villager profession "));
        assertEquals("[tab] [DESERT, JUNGLE, PLAINS, SAVANNA, SNOW, SWAMP, TAIGA]\n", run("tab /villager biome "));
        // A non-op is offered nothing.
        assertEquals("[tab] []\n", run("deop", "tab /villager "));
    }
}
