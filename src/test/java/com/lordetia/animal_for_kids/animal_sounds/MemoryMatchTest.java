/*
 * Robolectric tests for the memory card game. The first test plays Activity_MatchingQuiz through
 * all seven levels: pairs() groups the board's FlipCards by face, and each pair is clicked in
 * turn. On level 1 it first clicks one mismatch, then checks the counters, the spoken names and
 * the return home. The second test builds FlipCards directly for every maze and card id to check
 * which face each one gets and how flip() treats enabled and disabled cards.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridLayout;

import app.games.FlipCard;

import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryMatchTest extends AppTest {

    /** The cards of the board, grouped by face. */
    private static Map<Integer, List<FlipCard>> pairs(GridLayout grid) {
        Map<Integer, List<FlipCard>> pairs = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            FlipCard card = (FlipCard) grid.getChildAt(i);
            // Cards with the same faceResId end up in one list. The play loop below reads get(0)
            // and get(1) of each list, so it relies on every face appearing exactly twice on the
            // board. The HashMap gives the groups in no fixed order.
            pairs.computeIfAbsent(card.faceResId, face -> new ArrayList<>()).add(card);
        }
        return pairs;
    }

    @Test
    public void matchesStayUpMismatchesFlipBackAndLevelSevenGoesHome() {
        Activity_MatchingQuiz game = openFromHome(R.id.recyclerView_2, 5, Activity_MatchingQuiz.class);
        initSpeech(game.tts);
        // The board grows from 4 to 8 and then 12 cards: 4+8+5×12 = 72 cards, or 36 pairs, which
        // is the matchCount checked after level 7.
        int[] cardsPerLevel = {4, 8, 12, 12, 12, 12, 12};
        for (int level = 1; level <= 7; level++) {
            assertEquals(level, game.level);
            assertEquals(cardsPerLevel[level - 1], game.cardGrid.getChildCount());
            // The groups are copied into a list so the level-1 mismatch can pick the first card of
            // two different faces by index.
            List<List<FlipCard>> pairs = new ArrayList<>(pairs(game.cardGrid).values());
            // Only on level 1, two cards of different faces are clicked first. Both must show face
            // up, then be face down again after waitMs(500), and mismatchCount must count that one
            // miss. Afterwards every pair is still played as usual.
            if (level == 1) {
                FlipCard first = pairs.get(0).get(0);
                FlipCard other = pairs.get(1).get(0);
                first.performClick();
                other.performClick();
                assertTrue(first.flipped && other.flipped);
                waitMs(500);
                assertFalse(first.flipped || other.flipped);
                assertEquals(1, game.mismatchCount);
            }
            // A matched pair must stay face up and have both cards disabled, so later clicks
            // cannot turn them back.
            for (List<FlipCard> pair : pairs) {
                pair.get(0).performClick();
                pair.get(1).performClick();
                assertTrue(pair.get(0).flipped && pair.get(1).flipped);
                assertFalse(pair.get(0).enabled || pair.get(1).enabled);
                // This finds the face's index in cardImages, because cardNames is read at the same
                // index to get the expected spoken name. A face missing from cardImages runs this
                // loop past the array's end and fails with an index error.
                int face = 0;
                while (game.cardImages[face] != pair.get(0).faceResId) {
                    face++;
                }
                assertEquals(game.cardNames[face], spoken(game.tts));
            }
            // The test waits two seconds before the next level's assertions, which expect level to
            // have risen by one and the board to be rebuilt.
            waitMs(2000);
        }
        // 36 = 2+4+5×6 pairs over the seven levels. The level-1 mismatch does not add to this
        // count.
        assertEquals(36, game.matchCount);
        // After level 7 no eighth level is built: the next activity started must be MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(game).getComponent().getClassName());
    }

    @Test
    public void eachMazePicksFacesByCardIdAndOnlyEnabledCardsFlip() {
        // Row m−1 lists maze m's faces in the order that id % length picks them. For maze 2, id 4
        // gives 4 % 4 = 0 (crow) and id 5 gives 1 (butterfly). Every id that is a multiple of the
        // row length, such as 12, takes the row's first face.
        int[][] faces = {
                {R.drawable.puzzle_bee, R.drawable.puzzle_antelope},
                {R.drawable.puzzle_crow, R.drawable.puzzle_butterfly, R.drawable.puzzle_camel, R.drawable.puzzle_chick},
                {R.drawable.puzzle_grasshopper, R.drawable.puzzle_dog, R.drawable.puzzle_dolphin, R.drawable.puzzle_goose, R.drawable.puzzle_horse, R.drawable.puzzle_koala},
                {R.drawable.puzzle_scorpion, R.drawable.puzzle_leopard, R.drawable.puzzle_monkey, R.drawable.puzzle_octopus, R.drawable.puzzle_shark, R.drawable.puzzle_zebra},
                {R.drawable.puzzle_leopard, R.drawable.puzzle_antelope, R.drawable.puzzle_butterfly, R.drawable.puzzle_dog, R.drawable.puzzle_horse, R.drawable.puzzle_bee},
                {R.drawable.puzzle_antelope, R.drawable.puzzle_camel, R.drawable.puzzle_goose, R.drawable.puzzle_octopus, R.drawable.puzzle_crow, R.drawable.puzzle_chick},
                {R.drawable.puzzle_scorpion, R.drawable.puzzle_bee, R.drawable.puzzle_horse, R.drawable.puzzle_koala, R.drawable.puzzle_shark, R.drawable.puzzle_crow},
        };
        for (int maze = 1; maze <= 7; maze++) {
            int[] mazeFaces = faces[maze - 1];
            for (int id = 1; id <= 12; id++) {
                FlipCard card = new FlipCard(RuntimeEnvironment.getApplication(), id, maze);
                assertEquals("maze " + maze + " card " + id, mazeFaces[id % mazeFaces.length], card.faceResId);
                // A new card shows the shared back drawable until it is flipped.
                assertEquals(R.drawable.back, drawn(card.getBackground()));
                card.flip();
                assertEquals(card.faceResId, drawn(card.getBackground()));
                // The card is already face up, so flipping it again while disabled must leave it
                // face up.
                card.enabled = false;
                card.flip();
                assertTrue(card.flipped);
            }
        }
    }
}
