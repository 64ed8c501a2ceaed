/*
 * Applies one fixed sequence of bitwise AND, AND-NOT, OR and XOR assignments to the words of a
 * shared CipherState, as one BlockTransform step. The round holds only a reference to that state,
 * received in its constructor. Each call therefore reads values left by earlier calls, or by other
 * holders of the same state, and leaves its results there for them. Many fields serve as scratch
 * and are overwritten partway through. The statements therefore form a strict order, and
 * reordering them changes the results.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * Holds no working storage of its own besides the state reference. Every intermediate value of the
 * round is written into CipherState fields, so later readers of that state see these intermediates
 * as well as the accumulated results.
 */
final class CipherRound implements BlockTransform
{
    /**
     * The state whose words transform reads and writes. It is final, so a round stays bound to one
     * state object for its whole lifetime.
     */
    private final CipherState state;

    /**
     * Stores the given state by reference without copying it, so the changes transform makes are
     * visible through every other reference to the same object. A null argument is stored as is
     * and only fails, with a NullPointerException, on the first field access inside transform.
     */
    CipherRound(CipherState superclass) {

        this.state = superclass;
    }

    // Mixes the shared bitsliced state words in place; the byte arrays are not touched here.
    @Override
    public final void transform(byte[] in, byte[] out)
    {
        // The first statements read word67, word34, word139, word105 and word69 as they stand on
        // entry, so the result depends on what was left in the state before the call. Only bitwise
        // operators appear in the method, so each bit position of every word is computed
        // independently of the others. x & ~y keeps the bits set in x and clear in y; for example,
        // 1100 & ~1010 gives 0100.
        state.word67 = state.word67 & (~state.word34);
        state.word67 = state.word139 ^ state.word67;
        state.word67 = state.word105 | state.word67;
        state.word67 = state.word69 ^ state.word67;
        // These are two nested XOR-accumulations: word64 absorbs the finished word67, and word45
        // then absorbs the new word64. An update of the form x = y ^ x flips exactly the bits of x
        // where y is 1; for example, 0110 ^ 0011 gives 0101, and applying the same y again
        // restores x.
        state.word64 = state.word67 ^ state.word64;
        state.word45 = state.word64 ^ state.word45;
        // word114 is built from its entry value in four steps and passed on through word96, which
        // is masked by word10 and XORed with word141 before reaching word43. word114, word96 and
        // word141 are all replaced soon after, so only the update to word43 survives from this
        // chain.
        state.word114 = state.word2 | state.word114;
        state.word114 = state.word94 ^ state.word114;
        state.word114 = state.word114 | state.word34;
        state.word114 = state.word152 ^ state.word114;
        state.word96 = state.word114 ^ state.word96;
        state.word96 = state.word10 & state.word96;
        state.word96 = state.word141 ^ state.word96;
        state.word43 = state.word96 ^ state.word43;
        // word78 is combined with word116 and folded into word30 before word78 is overwritten just
        // below. Swapping these steps would fold a different value into word30, which drives most
        // of the following statements.
        state.word78 = state.word116 ^ state.word78;
        state.word30 = state.word78 ^ state.word30;
        // word78 now becomes word30 & word0, taken from the freshly updated word30. The statements
        // that follow replace word116, word96, word141, word114 and word152 rather than accumulate
        // into them, so their entry values matter only where they were read above.
        state.word78 = state.word30 & state.word0;
        state.word116 = state.word62 & ~state.word78;
        state.word96 = state.word62 & state.word78;
        state.word141 = state.word62 & state.word78;
        state.word141 = state.word54 & ~state.word141;
        state.word114 = state.word54 & state.word78;
        state.word152 = state.word0 & ~state.word78;
        // word62 & ~word152 is evaluated here and twice more before word152 is itself replaced by
        // that same expression further down. All three reads must come before that write, because
        // afterwards word152 holds a different value.
        state.word94 = state.word62 & ~state.word152;
        state.word64 = state.word62 & ~state.word152;
        state.word64 = state.word30 ^ state.word64;
        state.word67 = state.word62 & ~state.word152;
        state.word67 = state.word78 ^ state.word67;
        state.word67 = state.word67 | state.word54;
        state.word152 = state.word62 & ~state.word152;
        // A second chain over word30, word160, word163, word38 and word6 produces word139. This
        // first value of word69 is consumed only by the XOR into word139 and is overwritten right
        // after.
        state.word69 = state.word30 | state.word160;
        state.word69 = state.word163 ^ state.word69;
        state.word69 = state.word69 ^ state.word38;
        state.word139 = state.word108 & ~state.word30;
        state.word139 = state.word139 & state.word38;
        state.word139 = state.word163 ^ state.word139;
        state.word139 = state.word139 & ~state.word6;
        state.word139 = state.word69 ^ state.word139;
        // word69 restarts from word160 & ~word30, combined with word59 and masked by word38. It
        // stays untouched until word114 is XORed into it much later, and is then read into word75.
        state.word69 = state.word160 & ~state.word30;
        state.word69 = state.word59 ^ state.word69;
        state.word69 = state.word69 & state.word38;
        // word97 holds word30 | word0 as scratch. It feeds word87, word111, word162 and word116
        // and is then overwritten with word116 ^ word54, so those four reads must stay before that
        // statement.
        state.word97 = state.word30 | state.word0;
        state.word87 = state.word62 & ~state.word97;
        state.word87 = state.word97 ^ state.word87;
        state.word87 = state.word54 & ~state.word87;
        state.word111 = state.word62 & state.word97;
        state.word111 = state.word30 ^ state.word111;
        // word114 combines the earlier word54 & word78 value with word111 before word111 is
        // narrowed by word54 two statements later. The ORed word114 is kept unchanged until word87
        // is XORed into it after word160 is rebuilt.
        state.word114 = state.word111 ^ state.word114;
        state.word114 = state.word38 | state.word114;
        state.word111 = state.word54 & state.word111;
        state.word162 = state.word97 | state.word54;
        state.word116 = state.word97 ^ state.word116;
        state.word97 = state.word116 ^ state.word54;
        // word30 and word0 are split into their bit combinations. word78 holds word30 & word0,
        // this word18 holds word30 & ~word0, word147 further down holds word0 & ~word30, and
        // word97 held word30 | word0. For word30 = 1100 and word0 = 1010 these are 1000, 0100,
        // 0010 and 1110.
        state.word18 = state.word30 & ~state.word0;
        state.word152 = state.word18 ^ state.word152;
        state.word152 = state.word152 & ~state.word54;
        state.word152 = state.word153 ^ state.word152;
        state.word130 = state.word18 ^ state.word62;
        state.word111 = state.word130 ^ state.word111;
        state.word130 = state.word18 & ~state.word54;
        state.word130 = state.word116 ^ state.word130;
        state.word130 = state.word38 | state.word130;
        state.word96 = state.word18 ^ state.word96;
        state.word116 = state.word62 & state.word18;
        state.word116 = state.word78 ^ state.word116;
        state.word116 = state.word54 & ~state.word116;
        state.word116 = state.word96 ^ state.word116;
        state.word116 = state.word116 & ~state.word38;
        state.word116 = state.word97 ^ state.word116;
        // word18 is narrowed by word62, then word97 is reused as word30 ^ word0 and XORed in. The
        // next statements read this same word97 to build word96 and word99, so it must be written
        // before them.
        state.word18 = state.word62 & state.word18;
        state.word97 = state.word30 ^ state.word0;
        state.word18 = state.word97 ^ state.word18;
        state.word67 = state.word18 ^ state.word67;
        state.word67 = state.word67 & ~state.word38;
        state.word96 = state.word62 & state.word97;
        state.word96 = state.word78 ^ state.word96;
        state.word99 = state.word62 & ~state.word97;
        state.word99 = state.word78 ^ state.word99;
        // word78 is reused once more. Starting from word60 & ~word30 and XORing word60 back in
        // leaves word60 & word30. For example, with word60 = 1100 and word30 = 1010: 0100 ^ 1100 =
        // 1000.
        state.word78 = state.word60 & ~state.word30;
        state.word78 = state.word60 ^ state.word78;
        state.word78 = state.word78 & state.word38;
        // The pair of XORs with word30 around the AND-NOT with word6 acts as a per-bit select.
        // Where word6 is 1 the result equals word30; where it is 0 the masked value is kept. For
        // word30 = 1, a masked value of 0 and word6 = 1: 1 ^ 0 = 1, then 1 & ~1 = 0, then 0 ^ 1 =
        // 1.
        state.word78 = state.word30 ^ state.word78;
        state.word78 = state.word78 & ~state.word6;
        state.word78 = state.word30 ^ state.word78;
        state.word78 = state.word14 & ~state.word78;
        state.word147 = state.word0 & ~state.word30;
        // word144 and word66 start from word62 & word147. word144 is finished with word99 before
        // word99 is reset to that same product, so the read must come before the reset.
        state.word144 = state.word62 & state.word147;
        state.word66 = state.word54 & ~state.word144;
        state.word66 = state.word64 ^ state.word66;
        state.word66 = state.word38 | state.word66;
        state.word66 = state.word111 ^ state.word66;
        state.word144 = state.word54 & state.word144;
        state.word144 = state.word99 ^ state.word144;
        state.word99 = state.word62 & state.word147;
        state.word99 = state.word97 ^ state.word99;
        state.word141 = state.word99 ^ state.word141;
        state.word141 = state.word38 | state.word141;
        // word99 is reset to word62 & word147 a second time because its previous value was already
        // consumed into word141. XORing word147 back in then yields word147 & ~word62, which
        // word54 narrows before word18 is added.
        state.word99 = state.word62 & state.word147;
        state.word99 = state.word147 ^ state.word99;
        state.word99 = state.word54 & state.word99;
        state.word99 = state.word18 ^ state.word99;
        state.word130 = state.word99 ^ state.word130;
        // word46 gates the word130 chain here and the word66 chain just below. Where word46 is 0,
        // word130 ends equal to word66 and word66 ends equal to word116.
        state.word130 = state.word46 & state.word130;
        state.word130 = state.word66 ^ state.word130;
        // word121 accumulates the finished word130. The updated word121 is used straight away to
        // OR into word161, clear bits of word76 and build a new word130, so these uses must follow
        // the accumulation.
        state.word121 = state.word130 ^ state.word121;
        state.word161 = state.word121 | state.word161;
        state.word76 = state.word76 & ~state.word121;
        state.word130 = state.word121 | state.word157;
        state.word66 = state.word54 & state.word147;
        state.word66 = state.word153 ^ state.word66;
        state.word66 = state.word66 & ~state.word38;
        state.word66 = state.word144 ^ state.word66;
        state.word66 = state.word46 & ~state.word66;
        state.word66 = state.word116 ^ state.word66;
        // word9 accumulates the word66 chain and, together with word134, word115 and word89, is
        // spread into many scratch words. The product of word9 and word134 replaces word66, whose
        // previous value has just been folded into word9.
        state.word9 = state.word66 ^ state.word9;
        state.word66 = state.word9 & state.word134;
        // word116 and word144 receive the same value here; each is later updated along its own
        // path, with word74 and with word151 respectively.
        state.word116 = state.word66 & ~state.word115;
        state.word144 = state.word66 & ~state.word115;
        state.word137 = state.word66 ^ state.word137;
        state.word66 = state.word9 & ~state.word134;
        state.word153 = state.word66 & ~state.word115;
        state.word153 = state.word66 ^ state.word153;
        state.word99 = state.word66 ^ state.word115;
        state.word18 = state.word89 & ~state.word99;
        state.word97 = state.word89 & state.word99;
        state.word97 = state.word137 ^ state.word97;
        state.word66 = state.word66 & state.word89;
        state.word66 = state.word153 ^ state.word66;
        // word153 holds word134 ^ word9 and is XORed into word151. The updated word151 is then
        // split by word89 into word111 and word64.
        state.word153 = state.word134 ^ state.word9;
        state.word137 = state.word153 & ~state.word89;
        state.word151 = state.word153 ^ state.word151;
        state.word111 = state.word89 & state.word151;
        state.word64 = state.word89 & ~state.word151;
        state.word64 = state.word9 ^ state.word64;
        // word74 holds word134 | word9. Masking it with ~word9 leaves word134 & ~word9, since (a |
        // b) & ~b equals a & ~b. For example, 1100 | 1010 = 1110, and 1110 & ~1010 = 0100.
        state.word74 = state.word134 | state.word9;
        state.word124 = state.word74 & ~state.word9;
        state.word143 = state.word89 | state.word124;
        state.word143 = state.word99 ^ state.word143;
        state.word164 = state.word124 ^ state.word164;
        // word164 & word89 is taken twice: first into word124 while word164 still holds its
        // accumulated value, then into word164 itself. The read into word124 must therefore come
        // first.
        state.word124 = state.word164 & state.word89;
        state.word124 = state.word9 ^ state.word124;
        state.word164 = state.word164 & state.word89;
        state.word116 = state.word74 ^ state.word116;
        state.word164 = state.word116 ^ state.word164;
        state.word86 = state.word74 ^ state.word86;
        state.word86 = state.word86 & ~state.word89;
        state.word116 = state.word9 & ~state.word115;
        state.word116 = state.word134 ^ state.word116;
        state.word116 = state.word116 & ~state.word89;
        state.word116 = state.word151 ^ state.word116;
        // word151 is rebuilt from word134 & ~word9. It is XORed into word144, then narrowed by
        // word115 and has word9 XORed in before it is folded into word158.
        state.word151 = state.word134 & ~state.word9;
        state.word144 = state.word151 ^ state.word144;
        state.word18 = state.word144 ^ state.word18;
        state.word144 = state.word151 & ~state.word115;
        state.word144 = state.word74 ^ state.word144;
        state.word111 = state.word144 ^ state.word111;
        state.word137 = state.word144 ^ state.word137;
        state.word151 = state.word151 & ~state.word115;
        state.word151 = state.word9 ^ state.word151;
        state.word158 = state.word151 ^ state.word158;
        state.word151 = state.word9 ^ state.word115;
        state.word151 = state.word89 | state.word151;
        state.word151 = state.word153 ^ state.word151;
        // word94 still holds word62 & ~word152 from the start of the method. It is finished here
        // with word147, word54 and word96 and folded into word67, after which word94 is free for
        // reuse.
        state.word94 = state.word147 ^ state.word94;
        state.word94 = state.word54 & state.word94;
        state.word94 = state.word96 ^ state.word94;
        state.word67 = state.word94 ^ state.word67;
        // The reused word94 mixes word126 and word30 under word38 with a select pattern: where
        // word38 is 1 the result is word126, and where it is 0 the result is word30. It is then
        // ORed with word6 and kept until it absorbs word69.
        state.word94 = state.word126 ^ state.word30;
        state.word94 = state.word94 & ~state.word38;
        state.word94 = state.word126 ^ state.word94;
        state.word94 = state.word6 | state.word94;
        // word126 is replaced by word60 & ~word30 only after its entry value has been read into
        // word94 above. The new value feeds word65 and word96.
        state.word126 = state.word60 & ~state.word30;
        state.word65 = state.word126 ^ state.word65;
        state.word65 = state.word6 | state.word65;
        state.word96 = state.word126 & state.word38;
        state.word96 = state.word163 ^ state.word96;
        state.word96 = state.word6 | state.word96;
        state.word96 = state.word126 ^ state.word96;
        state.word96 = state.word14 & state.word96;
        state.word96 = state.word139 ^ state.word96;
        // word96 is finished by XORing in word33. It then acts as the common mask for what
        // follows: it clears bits of word164, sets bits of word158, and is combined with word41
        // and word57 into many scratch words.
        state.word96 = state.word96 ^ state.word33;
        state.word164 = state.word164 & ~state.word96;
        state.word164 = state.word137 ^ state.word164;
        // word96 and word41 are split into word96 & ~word41 here, word41 | word96 into word137,
        // word96 & word41 into word131, and word41 ^ word96 into word106. With word96 = 1100 and
        // word41 = 1010 these are 0100, 1110, 1000 and 0110.
        state.word137 = state.word96 & ~state.word41;
        state.word139 = state.word57 & state.word137;
        state.word137 = state.word137 ^ state.word57;
        // word13 accumulates word137 ^ word57 here. It is next touched only after word49 is known,
        // much further down.
        state.word13 = state.word137 ^ state.word13;
        state.word158 = state.word158 | state.word96;
        state.word137 = state.word41 | state.word96;
        state.word126 = state.word57 & ~state.word137;
        state.word126 = state.word96 ^ state.word126;
        state.word126 = state.word126 & state.word3;
        state.word163 = state.word57 & state.word137;
        state.word147 = state.word57 & ~state.word137;
        state.word153 = state.word3 & ~state.word147;
        state.word153 = state.word128 ^ state.word153;
        // word128's entry value is read just above before it is replaced by word137 & ~word96.
        // Because word137 is word41 | word96, that replacement equals word41 & ~word96.
        state.word128 = state.word137 & ~state.word96;
        state.word144 = state.word137 ^ state.word57;
        state.word74 = state.word3 | state.word144;
        // word131's accumulated value is consumed by word126 at once, because the statement after
        // that replaces word131 with word96 & word41.
        state.word131 = state.word137 ^ state.word131;
        state.word126 = state.word131 ^ state.word126;
        state.word131 = state.word96 & state.word41;
        state.word99 = state.word3 | state.word131;
        state.word100 = state.word131 ^ state.word57;
        state.word100 = state.word100 ^ state.word3;
        state.word138 = state.word96 & ~state.word131;
        state.word139 = state.word138 ^ state.word139;
        state.word72 = state.word138 ^ state.word72;
        state.word72 = state.word3 | state.word72;
        state.word72 = state.word57 ^ state.word72;
        state.word150 = state.word138 ^ state.word150;
        state.word138 = state.word3 & ~state.word150;
        state.word106 = state.word41 ^ state.word96;
        state.word163 = state.word106 ^ state.word163;
        state.word163 = state.word3 | state.word163;
        state.word155 = state.word57 & state.word106;
        state.word155 = state.word131 ^ state.word155;
        state.word155 = state.word155 & ~state.word3;
        state.word155 = state.word150 ^ state.word155;
        // word150's earlier accumulated value has already been read into word138 and word155, so
        // it can be overwritten here with word57 & word106 for the word128 path.
        state.word150 = state.word57 & state.word106;
        state.word150 = state.word128 ^ state.word150;
        state.word150 = state.word3 & ~state.word150;
        state.word106 = state.word57 & ~state.word106;
        state.word106 = state.word137 ^ state.word106;
        state.word106 = state.word3 | state.word106;
        state.word106 = state.word147 ^ state.word106;
        // word79 absorbs word96, and its updated value is XORed into both word163 and word127.
        state.word79 = state.word96 ^ state.word79;
        state.word163 = state.word79 ^ state.word163;
        state.word127 = state.word79 ^ state.word127;
        // word124, word18, word64, word111 and word86 are each finished by mixing in word96. Every
        // one of them is read again later, so word96 must reach its final value before these
        // statements.
        state.word124 = state.word96 | state.word124;
        state.word124 = state.word66 ^ state.word124;
        state.word66 = state.word3 & ~state.word96;
        state.word66 = state.word139 ^ state.word66;
        state.word18 = state.word18 & ~state.word96;
        state.word18 = state.word97 ^ state.word18;
        state.word64 = state.word64 & ~state.word96;
        state.word64 = state.word151 ^ state.word64;
        state.word151 = state.word57 & ~state.word96;
        state.word151 = state.word96 ^ state.word151;
        state.word150 = state.word151 ^ state.word150;
        state.word151 = state.word3 | state.word151;
        state.word111 = state.word111 & ~state.word96;
        state.word111 = state.word116 ^ state.word111;
        state.word86 = state.word96 | state.word86;
        state.word86 = state.word143 ^ state.word86;
        // word143 is reused for a chain over word75, word59, word30 and word38. word59 and word71
        // take their parts before word143 is rebuilt from word108 and word160.
        state.word143 = state.word75 & ~state.word30;
        state.word143 = state.word59 ^ state.word143;
        state.word59 = state.word143 & state.word38;
        state.word71 = state.word143 ^ state.word71;
        state.word143 = state.word108 & ~state.word30;
        state.word143 = state.word160 ^ state.word143;
        state.word59 = state.word143 ^ state.word59;
        state.word59 = state.word6 | state.word59;
        // word75 is narrowed in place by ~word30 only after its entry value has been read into
        // word143 above.
        state.word75 = state.word75 & ~state.word30;
        state.word75 = state.word108 ^ state.word75;
        state.word75 = state.word75 & state.word38;
        // word160 is replaced by word30 ^ word62 only after its entry value has been used in the
        // word143 chain. The new value is XORed into both word162 and word87.
        state.word160 = state.word30 ^ state.word62;
        state.word162 = state.word160 ^ state.word162;
        state.word141 = state.word162 ^ state.word141;
        state.word87 = state.word160 ^ state.word87;
        state.word114 = state.word87 ^ state.word114;
        // word46 selects per bit again. Where it is 0 the result is word67; where it is 1 it is
        // word67 XOR the complement of word114. The result accumulates into word11.
        state.word114 = state.word46 & ~state.word114;
        state.word114 = state.word67 ^ state.word114;
        state.word11 = state.word114 ^ state.word11;
        state.word114 = state.word30 | state.word60;
        state.word114 = state.word92 ^ state.word114;
        state.word69 = state.word114 ^ state.word69;
        state.word75 = state.word114 ^ state.word75;
        state.word59 = state.word75 ^ state.word59;
        // word30 | word60 is evaluated again because the copy in word114 has been XORed with
        // word92. This word75 chain ends masked by word14 and waits to be combined with word108
        // below.
        state.word75 = state.word30 | state.word60;
        state.word75 = state.word22 ^ state.word75;
        state.word75 = state.word75 & ~state.word38;
        state.word75 = state.word6 | state.word75;
        state.word75 = state.word69 ^ state.word75;
        state.word75 = state.word14 & ~state.word75;
        state.word69 = state.word30 | state.word108;
        state.word69 = state.word38 & state.word69;
        state.word69 = state.word143 ^ state.word69;
        state.word94 = state.word69 ^ state.word94;
        state.word78 = state.word94 ^ state.word78;
        // word29 accumulates the word78 chain. Its new value is used at once by word78, word95,
        // word113, word145 and word107.
        state.word29 = state.word78 ^ state.word29;
        state.word78 = state.word45 ^ state.word29;
        state.word95 = state.word29 | state.word95;
        state.word95 = state.word73 ^ state.word95;
        // word73 must read word95 before the next statement overwrites word95 with the opposite
        // selection, word121 & ~word95.
        state.word73 = state.word95 & ~state.word121;
        state.word95 = state.word121 & ~state.word95;
        state.word113 = state.word113 & ~state.word29;
        state.word113 = state.word110 ^ state.word113;
        state.word73 = state.word113 ^ state.word73;
        state.word34 = state.word73 ^ state.word34;
        state.word95 = state.word113 ^ state.word95;
        state.word149 = state.word95 ^ state.word149;
        state.word145 = state.word145 & ~state.word29;
        state.word145 = state.word85 ^ state.word145;
        state.word85 = state.word145 & ~state.word121;
        state.word145 = state.word121 & ~state.word145;
        // word45 and word29 are split: word95 gets word45 & ~word29, word110 gets word45 & word29,
        // and word145 further down gets word29 & ~word45. word143 = (word29 | word45) & ~word29
        // also reduces to word45 & ~word29.
        state.word95 = state.word45 & ~state.word29;
        state.word113 = state.word95 & ~state.word37;
        state.word73 = state.word95 & ~state.word37;
        state.word110 = state.word45 & state.word29;
        state.word94 = state.word29 & ~state.word110;
        state.word69 = state.word37 | state.word94;
        state.word143 = state.word29 | state.word45;
        state.word143 = state.word143 & ~state.word29;
        state.word107 = state.word29 | state.word107;
        state.word107 = state.word120 ^ state.word107;
        state.word85 = state.word107 ^ state.word85;
        // word62 and word52 accumulate values derived from word107 and word29. word62 is not read
        // again in the rest of the method.
        state.word62 = state.word85 ^ state.word62;
        state.word145 = state.word107 ^ state.word145;
        state.word52 = state.word145 ^ state.word52;
        state.word145 = state.word29 & ~state.word45;
        state.word122 = state.word30 ^ state.word122;
        state.word68 = state.word122 ^ state.word68;
        state.word68 = state.word68 & ~state.word38;
        state.word68 = state.word152 ^ state.word68;
        // word46 gates once more, so bits where it is 0 take word141 alone. The result is folded
        // into word61, which drives the following combinations with word15, word23, word31, word7
        // and word39.
        state.word68 = state.word46 & state.word68;
        state.word68 = state.word141 ^ state.word68;
        state.word61 = state.word68 ^ state.word61;
        state.word68 = state.word31 | state.word61;
        state.word141 = state.word15 & ~state.word61;
        state.word152 = state.word15 & ~state.word61;
        state.word122 = state.word15 & state.word61;
        state.word122 = state.word31 & ~state.word122;
        state.word133 = state.word61 ^ state.word133;
        // word61 and word23 are split: word107 gets word61 & ~word23, word67 gets word61 & word23,
        // and word133 later gets word23 ^ word61 and then word23 & ~word61. word15 & word61 is
        // recomputed several times because the words holding it are overwritten between uses.
        state.word107 = state.word61 & ~state.word23;
        state.word85 = state.word15 & state.word107;
        state.word120 = state.word61 & ~state.word107;
        state.word114 = state.word31 & ~state.word120;
        state.word92 = state.word15 & ~state.word107;
        state.word92 = state.word107 ^ state.word92;
        state.word67 = state.word61 & state.word23;
        state.word87 = state.word67 ^ state.word15;
        state.word68 = state.word87 ^ state.word68;
        state.word87 = state.word87 & state.word31;
        state.word160 = state.word15 & state.word61;
        state.word162 = state.word15 & ~state.word61;
        state.word162 = state.word162 & state.word31;
        state.word162 = state.word140 ^ state.word162;
        state.word162 = state.word7 & ~state.word162;
        state.word140 = state.word15 & ~state.word61;
        state.word140 = state.word107 ^ state.word140;
        state.word107 = state.word15 & state.word61;
        state.word107 = state.word67 ^ state.word107;
        state.word116 = state.word107 & state.word31;
        state.word97 = state.word107 & ~state.word31;
        state.word97 = state.word107 ^ state.word97;
        state.word97 = state.word7 & state.word97;
        state.word97 = state.word39 | state.word97;
        state.word107 = state.word15 & state.word61;
        state.word139 = state.word15 & ~state.word61;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word139 & state.word31;
        state.word139 = state.word133 ^ state.word139;
        state.word139 = state.word7 & state.word139;
        state.word133 = state.word23 ^ state.word61;
        state.word107 = state.word133 ^ state.word107;
        state.word107 = state.word107 & ~state.word31;
        state.word107 = state.word140 ^ state.word107;
        state.word67 = state.word15 & ~state.word133;
        state.word67 = state.word67 & state.word31;
        state.word141 = state.word133 ^ state.word141;
        state.word116 = state.word141 ^ state.word116;
        state.word116 = state.word7 & state.word116;
        state.word116 = state.word68 ^ state.word116;
        state.word87 = state.word133 ^ state.word87;
        state.word136 = state.word87 ^ state.word136;
        // word87 is replaced by word61 & ~word110 after its accumulated value has gone into
        // word136. word110 still holds word45 & word29 at this point.
        state.word87 = state.word61 & ~state.word110;
        state.word133 = state.word23 & ~state.word61;
        state.word68 = state.word31 & ~state.word133;
        state.word68 = state.word140 ^ state.word68;
        state.word68 = state.word7 & state.word68;
        state.word152 = state.word133 ^ state.word152;
        state.word140 = state.word31 & ~state.word152;
        state.word140 = state.word120 ^ state.word140;
        state.word68 = state.word140 ^ state.word68;
        // Bits where word39 is 1 are cleared before word116 is XORed in, so at those bits the
        // result is just word116. The combined value is folded into word50.
        state.word68 = state.word68 & ~state.word39;
        state.word68 = state.word116 ^ state.word68;
        state.word50 = state.word68 ^ state.word50;
        state.word152 = state.word31 & ~state.word152;
        state.word152 = state.word92 ^ state.word152;
        state.word162 = state.word152 ^ state.word162;
        state.word152 = state.word133 | state.word61;
        state.word160 = state.word152 ^ state.word160;
        state.word122 = state.word160 ^ state.word122;
        state.word122 = state.word7 & state.word122;
        state.word122 = state.word114 ^ state.word122;
        // word122 ORs in word39, then absorbs word136 and word28 by XOR. It is next read when
        // word60 is narrowed into word98.
        state.word122 = state.word122 | state.word39;
        state.word122 = state.word136 ^ state.word122;
        state.word122 = state.word122 ^ state.word28;
        state.word85 = state.word152 ^ state.word85;
        state.word67 = state.word85 ^ state.word67;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word139 & ~state.word39;
        state.word139 = state.word162 ^ state.word139;
        state.word54 = state.word139 ^ state.word54;
        // word15 & word133 with word133 XORed back in gives word133 & ~word15; for example, 1010 &
        // 1100 = 1000, and 1000 ^ 1010 = 0010. The result is masked by word7 and reaches word32
        // through word97.
        state.word139 = state.word15 & state.word133;
        state.word139 = state.word133 ^ state.word139;
        state.word139 = state.word7 & ~state.word139;
        state.word139 = state.word107 ^ state.word139;
        state.word97 = state.word139 ^ state.word97;
        state.word32 = state.word97 ^ state.word32;
        // word108 is narrowed in place by ~word30; its entry value was read into word69 earlier.
        // The chain ends in word75 and from there in word55, whose new value masks word48 and
        // word91.
        state.word108 = state.word108 & ~state.word30;
        state.word108 = state.word60 ^ state.word108;
        state.word108 = state.word108 & state.word38;
        state.word108 = state.word6 | state.word108;
        state.word108 = state.word71 ^ state.word108;
        state.word75 = state.word108 ^ state.word75;
        state.word55 = state.word75 ^ state.word55;
        state.word48 = state.word48 & ~state.word55;
        // word91 keeps the bits of word55 that are clear in its entry value. It is not written
        // again until word123 is XORed into it.
        state.word91 = state.word55 & ~state.word91;
        state.word75 = state.word30 | state.word60;
        state.word75 = state.word38 & ~state.word75;
        state.word65 = state.word75 ^ state.word65;
        state.word65 = state.word14 & state.word65;
        state.word65 = state.word59 ^ state.word65;
        state.word51 = state.word65 ^ state.word51;
        state.word142 = state.word51 ^ state.word142;
        // word5 | word51 is ORed with word27 twice. The copy written to word59 is also ORed with
        // word121, while the copy written back to word65 waits for the XOR with word139 below.
        state.word65 = state.word5 | state.word51;
        state.word59 = state.word27 | state.word65;
        state.word59 = state.word121 | state.word59;
        state.word65 = state.word27 | state.word65;
        // word51 and word5 are split into word51 & ~word5 here, and further down into word51 &
        // word5, word5 ^ word51, word5 & ~word51, and word5 | word51 last. Each of these is then
        // masked with word27 and word121 in several variants.
        state.word75 = state.word51 & ~state.word5;
        state.word108 = state.word75 & ~state.word27;
        state.word71 = state.word75 & ~state.word121;
        state.word97 = state.word75 ^ state.word27;
        state.word97 = state.word97 ^ state.word121;
        state.word139 = state.word51 & ~state.word75;
        state.word107 = state.word121 | state.word139;
        state.word107 = state.word51 ^ state.word107;
        state.word133 = state.word139 ^ state.word27;
        state.word133 = state.word133 & ~state.word121;
        state.word133 = state.word157 ^ state.word133;
        state.word65 = state.word139 ^ state.word65;
        state.word65 = state.word65 & ~state.word121;
        state.word65 = state.word51 ^ state.word65;
        state.word139 = state.word75 & ~state.word27;
        state.word157 = state.word27 | state.word75;
        state.word76 = state.word157 ^ state.word76;
        state.word157 = state.word51 & ~state.word27;
        state.word162 = state.word51 & state.word5;
        state.word67 = state.word5 ^ state.word51;
        state.word85 = state.word67 & ~state.word27;
        state.word85 = state.word162 ^ state.word85;
        state.word161 = state.word85 ^ state.word161;
        state.word85 = state.word67 & ~state.word27;
        state.word85 = state.word75 ^ state.word85;
        state.word157 = state.word67 ^ state.word157;
        state.word157 = state.word121 | state.word157;
        state.word75 = state.word5 & ~state.word51;
        state.word162 = state.word27 | state.word75;
        state.word162 = state.word67 ^ state.word162;
        state.word157 = state.word162 ^ state.word157;
        state.word162 = state.word27 | state.word75;
        state.word162 = state.word5 ^ state.word162;
        state.word152 = state.word121 | state.word162;
        state.word71 = state.word162 ^ state.word71;
        state.word162 = state.word75 | state.word51;
        // word162 & ~word27 is taken three times into word136 because word136 is updated between
        // uses. The first copy is folded into word130 and word59, the second into word152, and the
        // third is ORed with word121 and joined with word139.
        state.word136 = state.word162 & ~state.word27;
        state.word130 = state.word136 ^ state.word130;
        state.word59 = state.word136 ^ state.word59;
        state.word136 = state.word162 & ~state.word27;
        state.word136 = state.word51 ^ state.word136;
        state.word152 = state.word136 ^ state.word152;
        state.word136 = state.word162 & ~state.word27;
        state.word136 = state.word67 ^ state.word136;
        state.word136 = state.word121 | state.word136;
        state.word139 = state.word162 ^ state.word139;
        state.word136 = state.word139 ^ state.word136;
        state.word139 = state.word75 & ~state.word27;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word121 | state.word139;
        state.word139 = state.word142 ^ state.word139;
        state.word108 = state.word75 ^ state.word108;
        state.word108 = state.word108 ^ state.word121;
        // A separate chain starts. word1, word25 and word33 are each read at their entry values
        // before being replaced, so the chain depends on what earlier calls left in the state. Its
        // result accumulates into word12.
        state.word1 = state.word17 & ~state.word1;
        state.word25 = state.word1 & ~state.word25;
        state.word25 = state.word33 & ~state.word25;
        state.word80 = state.word25 ^ state.word80;
        state.word80 = state.word80 | state.word63;
        state.word80 = state.word103 ^ state.word80;
        state.word12 = state.word80 ^ state.word12;
        // word12 is combined with word101, word4, word20, word112, word146, word129, word104 and
        // word36 into several words. word1, word17, word25, word33 and word103 are reused as
        // scratch here, so their values from the chain above are gone once these statements run.
        state.word80 = state.word12 & ~state.word101;
        state.word80 = state.word80 & ~state.word36;
        state.word103 = state.word12 & state.word4;
        state.word103 = state.word20 ^ state.word103;
        state.word25 = state.word4 ^ state.word12;
        state.word33 = state.word12 & ~state.word112;
        state.word33 = state.word112 ^ state.word33;
        state.word33 = state.word33 | state.word36;
        state.word1 = state.word12 & state.word4;
        state.word1 = state.word70 ^ state.word1;
        state.word70 = state.word12 & ~state.word146;
        state.word70 = state.word112 ^ state.word70;
        state.word17 = state.word70 | state.word36;
        state.word17 = state.word25 ^ state.word17;
        state.word70 = state.word70 | state.word36;
        state.word70 = state.word1 ^ state.word70;
        state.word70 = state.word28 | state.word70;
        state.word1 = state.word12 & ~state.word20;
        state.word1 = state.word98 ^ state.word1;
        state.word33 = state.word1 ^ state.word33;
        state.word104 = state.word12 & state.word104;
        state.word104 = state.word36 | state.word104;
        state.word1 = state.word12 & ~state.word4;
        state.word1 = state.word146 ^ state.word1;
        state.word104 = state.word1 ^ state.word104;
        state.word70 = state.word104 ^ state.word70;
        state.word129 = state.word12 & ~state.word129;
        state.word129 = state.word101 ^ state.word129;
        state.word80 = state.word129 ^ state.word80;
        state.word129 = state.word12 & ~state.word146;
        state.word129 = state.word129 & ~state.word36;
        state.word129 = state.word103 ^ state.word129;
        state.word129 = state.word129 & ~state.word28;
        state.word129 = state.word17 ^ state.word129;
        state.word146 = state.word12 & state.word146;
        state.word146 = state.word112 ^ state.word146;
        state.word77 = state.word146 ^ state.word77;
        state.word77 = state.word28 | state.word77;
        state.word77 = state.word33 ^ state.word77;
        // word58 selects per bit. Where it is 0 the result is word70 alone; where it is 1 it is
        // word70 XOR the complement of word77. The result then accumulates into word63.
        state.word33 = state.word58 & ~state.word77;
        state.word33 = state.word70 ^ state.word33;
        state.word63 = state.word33 ^ state.word63;
        // word31, word63 and word39 are split into many combinations, and most of them are gated
        // by word55 and word47. word33 holds word31 & ~word63 only until it is reset to word39 &
        // ~word63 further down, after all of its uses here.
        state.word33 = state.word31 & ~state.word63;
        state.word112 = state.word39 & ~state.word33;
        state.word17 = state.word33 ^ state.word39;
        state.word17 = state.word17 & ~state.word55;
        state.word103 = state.word39 & state.word33;
        state.word103 = state.word103 & ~state.word55;
        state.word103 = state.word33 ^ state.word103;
        state.word101 = state.word31 & ~state.word33;
        state.word104 = state.word39 & ~state.word101;
        state.word104 = state.word101 ^ state.word104;
        state.word101 = state.word39 & ~state.word101;
        state.word101 = state.word55 | state.word101;
        state.word1 = state.word39 & ~state.word33;
        state.word98 = state.word63 ^ state.word31;
        state.word25 = state.word39 & state.word98;
        state.word25 = state.word33 ^ state.word25;
        state.word142 = state.word39 & state.word98;
        state.word67 = state.word98 ^ state.word39;
        state.word67 = state.word67 & ~state.word55;
        state.word112 = state.word98 ^ state.word112;
        state.word101 = state.word112 ^ state.word101;
        state.word98 = state.word39 & ~state.word98;
        state.word98 = state.word33 ^ state.word98;
        state.word48 = state.word98 ^ state.word48;
        state.word48 = state.word47 & ~state.word48;
        state.word98 = state.word63 & state.word31;
        state.word98 = state.word39 & state.word98;
        state.word98 = state.word31 ^ state.word98;
        state.word98 = state.word55 | state.word98;
        state.word33 = state.word39 & ~state.word63;
        state.word98 = state.word33 ^ state.word98;
        // word124, carried over from the word9 results, is now masked with word63 and XORed with
        // word64, then folded into word12. word164 and word111 follow the same pattern into word30
        // and word26.
        state.word124 = state.word63 & ~state.word124;
        state.word124 = state.word64 ^ state.word124;
        state.word12 = state.word124 ^ state.word12;
        state.word164 = state.word164 & ~state.word63;
        state.word164 = state.word86 ^ state.word164;
        // word30 takes its last update of the method here. From now on it is only read, by the
        // word60, word22 and word14 combinations below.
        state.word30 = state.word164 ^ state.word30;
        state.word164 = state.word63 | state.word31;
        state.word118 = state.word164 ^ state.word118;
        state.word124 = state.word55 & ~state.word118;
        state.word124 = state.word104 ^ state.word124;
        state.word124 = state.word47 & ~state.word124;
        state.word118 = state.word55 | state.word118;
        state.word64 = state.word55 & ~state.word164;
        state.word64 = state.word112 ^ state.word64;
        state.word64 = state.word47 & state.word64;
        state.word112 = state.word39 & state.word63;
        state.word111 = state.word63 & ~state.word111;
        state.word111 = state.word86 ^ state.word111;
        // word26 accumulates and, with word34, is split into word34 ^ word26, word34 & word26,
        // word34 & ~word26, word26 & ~word34 and word26 | word34. For word34 = 1100 and word26 =
        // 1010 these are 0110, 1000, 0100, 0010 and 1110. word114 = word26 | word162 also comes to
        // word26 | word34.
        state.word26 = state.word111 ^ state.word26;
        state.word111 = state.word50 & state.word26;
        state.word86 = state.word34 ^ state.word26;
        state.word33 = state.word34 & state.word26;
        state.word162 = state.word34 & ~state.word26;
        state.word114 = state.word26 | state.word162;
        state.word160 = state.word26 & ~state.word34;
        state.word92 = state.word26 | state.word34;
        state.word68 = state.word39 & ~state.word63;
        state.word68 = state.word63 ^ state.word68;
        state.word116 = state.word68 & ~state.word55;
        state.word158 = state.word63 & state.word158;
        state.word158 = state.word18 ^ state.word158;
        state.word40 = state.word158 ^ state.word40;
        state.word123 = state.word63 ^ state.word123;
        state.word91 = state.word123 ^ state.word91;
        state.word67 = state.word123 ^ state.word67;
        state.word67 = state.word47 & state.word67;
        state.word67 = state.word91 ^ state.word67;
        state.word91 = state.word63 & ~state.word31;
        state.word142 = state.word91 ^ state.word142;
        state.word17 = state.word142 ^ state.word17;
        state.word48 = state.word17 ^ state.word48;
        state.word125 = state.word91 ^ state.word125;
        state.word125 = state.word125 & ~state.word55;
        state.word125 = state.word25 ^ state.word125;
        state.word125 = state.word47 & state.word125;
        state.word125 = state.word103 ^ state.word125;
        // Where word89 is 1, the OR sets all bits of word125, so after the XOR with word112 those
        // bits hold the complement of word112. The combination lands in word8.
        state.word125 = state.word89 | state.word125;
        state.word112 = state.word91 ^ state.word112;
        state.word112 = state.word47 & ~state.word112;
        state.word112 = state.word101 ^ state.word112;
        state.word125 = state.word112 ^ state.word125;
        state.word8 = state.word125 ^ state.word8;
        state.word125 = state.word39 & state.word91;
        state.word125 = state.word91 ^ state.word125;
        state.word125 = state.word125 & ~state.word55;
        state.word125 = state.word164 ^ state.word125;
        state.word124 = state.word125 ^ state.word124;
        // Where word89 is 1 the masked bits are cleared, leaving word48 alone. word58 is XORed in
        // last, and the total is kept in word124.
        state.word124 = state.word124 & ~state.word89;
        state.word124 = state.word48 ^ state.word124;
        state.word124 = state.word124 ^ state.word58;
        state.word1 = state.word91 ^ state.word1;
        state.word116 = state.word1 ^ state.word116;
        state.word64 = state.word116 ^ state.word64;
        state.word91 = state.word31 | state.word91;
        state.word116 = state.word91 ^ state.word39;
        state.word116 = state.word116 & ~state.word55;
        state.word116 = state.word68 ^ state.word116;
        state.word116 = state.word47 & ~state.word116;
        state.word116 = state.word98 ^ state.word116;
        state.word116 = state.word89 | state.word116;
        state.word116 = state.word67 ^ state.word116;
        // word60 accumulates and is split against the final word30. word30 | word60 goes into
        // word1, and word60 & ~word30 into word67, word68 and word48. word116 = (word30 | word60)
        // ^ word60 reduces to word30 & ~word60.
        state.word60 = state.word116 ^ state.word60;
        state.word116 = state.word30 | state.word60;
        state.word116 = state.word60 ^ state.word116;
        state.word67 = state.word60 & ~state.word30;
        state.word98 = state.word60 & ~state.word122;
        state.word68 = state.word60 & ~state.word30;
        state.word1 = state.word30 | state.word60;
        state.word48 = state.word60 & ~state.word30;
        state.word91 = state.word39 & state.word91;
        state.word91 = state.word164 ^ state.word91;
        state.word118 = state.word91 ^ state.word118;
        state.word118 = state.word47 & state.word118;
        state.word91 = state.word55 | state.word91;
        state.word91 = state.word104 ^ state.word91;
        state.word118 = state.word91 ^ state.word118;
        state.word118 = state.word118 & ~state.word89;
        state.word118 = state.word64 ^ state.word118;
        // word10 accumulates here. Its new value then gates word164, word101 and the word105
        // combinations further down.
        state.word10 = state.word118 ^ state.word10;
        state.word77 = state.word77 & ~state.word58;
        state.word77 = state.word70 ^ state.word77;
        // word53 accumulates. With word29, word45, word110, word145, word78 and word37, it feeds
        // chains that end in word2 and, separately, in word4.
        state.word53 = state.word77 ^ state.word53;
        state.word77 = state.word29 ^ state.word53;
        state.word77 = state.word77 & ~state.word37;
        state.word70 = state.word53 & state.word110;
        state.word70 = state.word70 & ~state.word37;
        state.word118 = state.word53 & state.word145;
        state.word118 = state.word78 ^ state.word118;
        state.word118 = state.word118 & ~state.word37;
        state.word64 = state.word53 & state.word78;
        state.word64 = state.word78 ^ state.word64;
        state.word91 = state.word53 & ~state.word29;
        state.word91 = state.word91 & state.word37;
        state.word104 = state.word53 & ~state.word45;
        state.word113 = state.word104 ^ state.word113;
        state.word113 = state.word61 & state.word113;
        state.word104 = state.word53 & ~state.word45;
        state.word104 = state.word94 ^ state.word104;
        state.word118 = state.word104 ^ state.word118;
        state.word113 = state.word118 ^ state.word113;
        state.word113 = state.word113 | state.word7;
        state.word118 = state.word95 ^ state.word53;
        state.word118 = state.word118 ^ state.word37;
        state.word104 = state.word53 & ~state.word29;
        state.word104 = state.word29 ^ state.word104;
        state.word164 = state.word104 & ~state.word37;
        state.word164 = state.word78 ^ state.word164;
        state.word104 = state.word37 | state.word104;
        state.word104 = state.word53 ^ state.word104;
        state.word104 = state.word61 & state.word104;
        state.word104 = state.word164 ^ state.word104;
        state.word113 = state.word104 ^ state.word113;
        // word2 accumulates, and the same value, word2 & ~word149, is stored into three words.
        // word125 then has word2 XORed back in, giving word2 & word149: for example, 1100 & ~1010
        // = 0100, and 0100 ^ 1100 = 1000.
        state.word2 = state.word113 ^ state.word2;
        state.word113 = state.word2 & ~state.word149;
        state.word104 = state.word2 & ~state.word149;
        state.word164 = state.word162 & state.word2;
        state.word164 = state.word10 | state.word164;
        state.word125 = state.word2 & ~state.word149;
        state.word125 = state.word2 ^ state.word125;
        state.word112 = state.word86 & ~state.word2;
        state.word101 = state.word2 & ~state.word160;
        state.word101 = state.word101 & ~state.word10;
        state.word103 = state.word53 & ~state.word29;
        state.word103 = state.word110 ^ state.word103;
        state.word73 = state.word103 ^ state.word73;
        state.word73 = state.word61 & state.word73;
        state.word103 = state.word53 & state.word110;
        state.word103 = state.word78 ^ state.word103;
        state.word25 = state.word53 & state.word45;
        state.word91 = state.word25 ^ state.word91;
        state.word91 = state.word61 & state.word91;
        state.word91 = state.word70 ^ state.word91;
        state.word91 = state.word7 | state.word91;
        state.word25 = state.word37 | state.word25;
        state.word25 = state.word64 ^ state.word25;
        state.word73 = state.word25 ^ state.word73;
        // word95 still holds word45 & ~word29 from the split above. It is narrowed by word53 here,
        // then reaches word4 through word87 and word91.
        state.word95 = state.word53 & state.word95;
        state.word95 = state.word29 ^ state.word95;
        state.word69 = state.word95 ^ state.word69;
        state.word69 = state.word61 & ~state.word69;
        state.word145 = state.word145 ^ state.word53;
        state.word95 = state.word53 & ~state.word110;
        state.word95 = state.word143 ^ state.word95;
        state.word95 = state.word37 & ~state.word95;
        state.word95 = state.word103 ^ state.word95;
        state.word87 = state.word95 ^ state.word87;
        state.word91 = state.word87 ^ state.word91;
        // word4 accumulates and is split against word26. word143 holds word4 & ~word26, word25
        // first holds word4 & ~word143, which reduces to word4 & word26, word140 holds word26 ^
        // word4, and word137 = (word26 & ~word4) | word4 reduces to word26 | word4. Most of these
        // are then masked by word50.
        state.word4 = state.word91 ^ state.word4;
        state.word91 = state.word12 & state.word4;
        state.word87 = state.word4 & state.word26;
        state.word95 = state.word50 & state.word87;
        state.word111 = state.word87 ^ state.word111;
        state.word143 = state.word4 & ~state.word26;
        state.word25 = state.word4 & ~state.word143;
        state.word64 = state.word50 & ~state.word25;
        state.word70 = state.word50 & ~state.word143;
        state.word17 = state.word50 & state.word143;
        state.word142 = state.word50 & state.word143;
        state.word123 = state.word50 & state.word143;
        state.word123 = state.word26 ^ state.word123;
        state.word95 = state.word143 ^ state.word95;
        state.word158 = state.word50 & state.word143;
        state.word143 = state.word50 & ~state.word143;
        state.word143 = state.word26 ^ state.word143;
        state.word18 = state.word50 & ~state.word4;
        state.word18 = state.word4 ^ state.word18;
        state.word140 = state.word26 ^ state.word4;
        state.word70 = state.word140 ^ state.word70;
        state.word120 = state.word50 & ~state.word140;
        state.word120 = state.word87 ^ state.word120;
        state.word87 = state.word50 & state.word140;
        state.word87 = state.word25 ^ state.word87;
        state.word25 = state.word26 | state.word4;
        state.word158 = state.word25 ^ state.word158;
        state.word64 = state.word25 ^ state.word64;
        state.word141 = state.word50 & ~state.word4;
        state.word141 = state.word140 ^ state.word141;
        state.word79 = state.word50 & ~state.word4;
        state.word79 = state.word25 ^ state.word79;
        state.word25 = state.word26 & ~state.word4;
        state.word147 = state.word50 & state.word25;
        state.word142 = state.word25 ^ state.word142;
        state.word137 = state.word25 | state.word4;
        state.word128 = state.word50 & state.word137;
        state.word128 = state.word140 ^ state.word128;
        state.word131 = state.word50 & state.word137;
        state.word131 = state.word26 ^ state.word131;
        state.word154 = state.word53 & ~state.word94;
        state.word154 = state.word78 ^ state.word154;
        state.word154 = state.word37 | state.word154;
        state.word154 = state.word103 ^ state.word154;
        state.word69 = state.word154 ^ state.word69;
        state.word69 = state.word69 & ~state.word7;
        state.word69 = state.word73 ^ state.word69;
        // word16 accumulates and is paired with word32. word16 & ~word32 with word32 XORed back in
        // gives word16 | word32; for example, 0100 ^ 1010 = 1110 for word16 = 1100 and word32 =
        // 1010.
        state.word16 = state.word69 ^ state.word16;
        state.word69 = state.word16 & ~state.word32;
        state.word69 = state.word32 ^ state.word69;
        state.word73 = state.word16 & ~state.word32;
        state.word154 = state.word32 ^ state.word16;
        state.word103 = state.word16 & state.word32;
        state.word94 = state.word53 & ~state.word94;
        state.word94 = state.word110 ^ state.word94;
        state.word77 = state.word94 ^ state.word77;
        state.word94 = state.word61 & ~state.word77;
        state.word94 = state.word118 ^ state.word94;
        state.word77 = state.word61 & state.word77;
        state.word118 = state.word45 ^ state.word53;
        state.word118 = state.word118 & ~state.word37;
        state.word118 = state.word145 ^ state.word118;
        state.word77 = state.word118 ^ state.word77;
        state.word77 = state.word77 & ~state.word7;
        state.word77 = state.word94 ^ state.word77;
        state.word22 = state.word77 ^ state.word22;
        state.word77 = state.word60 | state.word22;
        state.word48 = state.word77 ^ state.word48;
        state.word94 = state.word77 & ~state.word60;
        state.word94 = state.word30 | state.word94;
        // word118 = word22 & word60 and word82 = word22 ^ word60 drive the selections below.
        // word110 and word145 both start from word30 | word118, but word110 is later XORed with
        // word22 & ~word60.
        state.word118 = state.word22 & state.word60;
        state.word145 = state.word30 | state.word118;
        state.word145 = state.word77 ^ state.word145;
        state.word110 = state.word30 | state.word118;
        state.word78 = state.word60 & ~state.word118;
        state.word132 = state.word78 ^ state.word30;
        state.word68 = state.word22 ^ state.word68;
        state.word82 = state.word22 ^ state.word60;
        state.word81 = state.word30 | state.word82;
        state.word81 = state.word118 ^ state.word81;
        state.word102 = state.word82 & ~state.word30;
        state.word102 = state.word77 ^ state.word102;
        state.word77 = state.word22 & ~state.word60;
        state.word110 = state.word77 ^ state.word110;
        state.word56 = state.word77 & ~state.word30;
        state.word56 = state.word60 ^ state.word56;
        state.word119 = state.word77 & ~state.word30;
        state.word77 = state.word77 & ~state.word30;
        state.word77 = state.word82 ^ state.word77;
        state.word88 = state.word146 ^ state.word88;
        state.word88 = state.word28 | state.word88;
        state.word88 = state.word80 ^ state.word88;
        state.word80 = state.word58 & ~state.word88;
        state.word80 = state.word129 ^ state.word80;
        // word49 accumulates and is ORed into, or used to clear bits of, values prepared from
        // word96 and word41. Several of these are then masked by word134 before reaching word14
        // and word0.
        state.word49 = state.word80 ^ state.word49;
        state.word138 = state.word49 | state.word138;
        state.word138 = state.word99 ^ state.word138;
        state.word138 = state.word134 | state.word138;
        state.word72 = state.word49 | state.word72;
        state.word72 = state.word127 ^ state.word72;
        state.word150 = state.word49 | state.word150;
        state.word150 = state.word66 ^ state.word150;
        state.word150 = state.word150 & ~state.word134;
        state.word144 = state.word144 & ~state.word49;
        state.word144 = state.word100 ^ state.word144;
        state.word74 = state.word49 | state.word74;
        state.word74 = state.word106 ^ state.word74;
        state.word74 = state.word134 | state.word74;
        state.word74 = state.word144 ^ state.word74;
        state.word14 = state.word74 ^ state.word14;
        state.word74 = state.word14 | state.word30;
        state.word144 = state.word1 & ~state.word14;
        state.word155 = state.word49 | state.word155;
        state.word155 = state.word163 ^ state.word155;
        state.word138 = state.word155 ^ state.word138;
        // word0 accumulates. With word54 it yields word54 & ~word0 in word155, word163, word66,
        // word127 and word99, and word54 & word0 in word106 and word100. It also gates word73 and
        // clears bits of word154.
        state.word0 = state.word138 ^ state.word0;
        state.word138 = state.word32 & ~state.word0;
        state.word138 = state.word8 & ~state.word138;
        state.word155 = state.word54 & ~state.word0;
        state.word163 = state.word54 & ~state.word0;
        state.word106 = state.word54 & state.word0;
        state.word100 = state.word54 & state.word0;
        state.word100 = state.word30 & ~state.word100;
        state.word66 = state.word54 & ~state.word0;
        state.word73 = state.word0 & state.word73;
        state.word154 = state.word154 & ~state.word0;
        state.word127 = state.word54 & ~state.word0;
        state.word127 = state.word127 & state.word30;
        state.word99 = state.word54 & ~state.word0;
        state.word13 = state.word13 & ~state.word49;
        state.word13 = state.word153 ^ state.word13;
        state.word13 = state.word134 | state.word13;
        state.word13 = state.word72 ^ state.word13;
        state.word36 = state.word13 ^ state.word36;
        state.word151 = state.word151 & ~state.word49;
        state.word151 = state.word126 ^ state.word151;
        state.word150 = state.word151 ^ state.word150;
        // word105 accumulates and is combined with word160, word34, word114, word92, word86,
        // word162 and word26. Each product is gated by word2 and then by word10, and the results
        // are later selected by word135.
        state.word105 = state.word150 ^ state.word105;
        state.word150 = state.word105 & state.word160;
        state.word150 = state.word150 & ~state.word2;
        state.word151 = state.word160 ^ state.word105;
        state.word151 = state.word2 | state.word151;
        state.word126 = state.word105 & state.word34;
        state.word126 = state.word33 ^ state.word126;
        state.word33 = state.word126 & ~state.word2;
        state.word13 = state.word105 & state.word114;
        state.word13 = state.word2 | state.word13;
        state.word72 = state.word105 & ~state.word92;
        state.word72 = state.word86 ^ state.word72;
        state.word112 = state.word72 ^ state.word112;
        state.word112 = state.word112 & ~state.word10;
        state.word112 = state.word150 ^ state.word112;
        state.word150 = state.word105 & ~state.word34;
        state.word150 = state.word86 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word105 & state.word34;
        state.word150 = state.word34 ^ state.word150;
        state.word150 = state.word2 | state.word150;
        state.word162 = state.word105 & state.word162;
        state.word151 = state.word162 ^ state.word151;
        state.word151 = state.word151 | state.word10;
        state.word162 = state.word105 & state.word34;
        state.word162 = state.word160 ^ state.word162;
        state.word162 = state.word162 & ~state.word2;
        state.word162 = state.word126 ^ state.word162;
        state.word162 = state.word162 & ~state.word10;
        state.word162 = state.word13 ^ state.word162;
        state.word13 = state.word2 | state.word105;
        state.word13 = state.word10 & state.word13;
        state.word126 = state.word105 & ~state.word86;
        state.word126 = state.word34 ^ state.word126;
        state.word153 = state.word2 | state.word126;
        state.word80 = state.word105 & ~state.word34;
        state.word80 = state.word2 | state.word80;
        state.word80 = state.word126 ^ state.word80;
        state.word92 = state.word105 & ~state.word92;
        state.word92 = state.word160 ^ state.word92;
        state.word126 = state.word105 & state.word160;
        state.word126 = state.word26 ^ state.word126;
        state.word126 = state.word2 | state.word126;
        state.word126 = state.word72 ^ state.word126;
        state.word101 = state.word126 ^ state.word101;
        state.word126 = state.word105 & ~state.word26;
        state.word126 = state.word86 ^ state.word126;
        state.word150 = state.word126 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word10 | state.word150;
        state.word150 = state.word80 ^ state.word150;
        state.word33 = state.word126 ^ state.word33;
        state.word33 = state.word33 | state.word10;
        state.word33 = state.word92 ^ state.word33;
        state.word92 = state.word105 & ~state.word160;
        state.word92 = state.word34 ^ state.word92;
        state.word92 = state.word92 & ~state.word2;
        state.word151 = state.word92 ^ state.word151;
        state.word114 = state.word105 & state.word114;
        state.word114 = state.word160 ^ state.word114;
        state.word153 = state.word114 ^ state.word153;
        state.word164 = state.word153 ^ state.word164;
        state.word58 = state.word88 & ~state.word58;
        state.word58 = state.word129 ^ state.word58;
        state.word35 = state.word58 ^ state.word35;
        state.word161 = state.word35 | state.word161;
        state.word161 = state.word133 ^ state.word161;
        // word43 masks word161 here. It still holds the value it received from the word96 chain at
        // the start of the method.
        state.word161 = state.word161 & state.word43;
        state.word65 = state.word65 & ~state.word35;
        state.word65 = state.word108 ^ state.word65;
        state.word75 = state.word35 | state.word75;
        state.word75 = state.word97 ^ state.word75;
        state.word97 = state.word19 & ~state.word35;
        // word19 & ~word97, with word97 = word19 & ~word35, reduces to word19 & word35. For
        // example, with word19 = 1100 and word35 = 1010: word97 = 0100, and 1100 & ~0100 = 1000.
        state.word108 = state.word19 & ~state.word97;
        state.word133 = state.word3 | state.word108;
        // word27 | word108 is written both into word58 and into word108. word58 waits to be XORed
        // with word112 below, while word108 is narrowed by word57 immediately.
        state.word58 = state.word27 | state.word108;
        state.word108 = state.word27 | state.word108;
        state.word108 = state.word57 & state.word108;
        state.word129 = state.word97 & ~state.word27;
        state.word129 = state.word97 ^ state.word129;
        state.word129 = state.word57 & state.word129;
        state.word157 = state.word157 & ~state.word35;
        state.word157 = state.word152 ^ state.word157;
        state.word161 = state.word157 ^ state.word161;
        state.word6 = state.word161 ^ state.word6;
        // (word6 | word122) ^ word122 reduces to word6 & ~word122, which word60 then masks into
        // word157 and word161. word52 masks the word60 & ~word6 value into word152.
        state.word161 = state.word6 | state.word122;
        state.word161 = state.word122 ^ state.word161;
        state.word157 = state.word161 & state.word60;
        state.word161 = state.word161 & state.word60;
        state.word152 = state.word60 & ~state.word6;
        state.word152 = state.word52 & ~state.word152;
        state.word88 = state.word6 | state.word122;
        state.word153 = state.word88 & ~state.word60;
        state.word88 = state.word60 | state.word88;
        state.word114 = state.word35 ^ state.word27;
        state.word114 = state.word57 & state.word114;
        state.word160 = state.word35 & ~state.word27;
        state.word160 = state.word19 ^ state.word160;
        state.word160 = state.word57 & ~state.word160;
        state.word160 = state.word19 ^ state.word160;
        state.word160 = state.word3 | state.word160;
        state.word160 = state.word129 ^ state.word160;
        state.word160 = state.word160 & ~state.word11;
        state.word130 = state.word35 | state.word130;
        state.word130 = state.word59 ^ state.word130;
        state.word130 = state.word43 & ~state.word130;
        state.word130 = state.word65 ^ state.word130;
        // word135 accumulates word130 and then selects among the word105 results. Bits where
        // word135 is 1 are cleared in word151 and word101 and set in word112 and word33 before
        // their XORs. These values land in word39, word45, word134 and word33.
        state.word135 = state.word130 ^ state.word135;
        state.word151 = state.word151 & ~state.word135;
        state.word151 = state.word13 ^ state.word151;
        state.word39 = state.word151 ^ state.word39;
        state.word101 = state.word101 & ~state.word135;
        state.word101 = state.word164 ^ state.word101;
        state.word45 = state.word101 ^ state.word45;
        state.word101 = state.word2 & ~state.word135;
        state.word112 = state.word135 | state.word112;
        state.word112 = state.word162 ^ state.word112;
        state.word134 = state.word112 ^ state.word134;
        state.word33 = state.word135 | state.word33;
        state.word33 = state.word150 ^ state.word33;
        state.word33 = state.word33 ^ state.word43;
        state.word125 = state.word125 & ~state.word135;
        state.word76 = state.word35 | state.word76;
        state.word76 = state.word107 ^ state.word76;
        state.word76 = state.word76 & state.word43;
        // word35 ^ word19 accumulates into word159. word150 and the new word159 then combine it
        // with word57.
        state.word107 = state.word35 ^ state.word19;
        state.word159 = state.word107 ^ state.word159;
        state.word150 = state.word159 ^ state.word57;
        state.word159 = state.word57 | state.word159;
        state.word112 = state.word35 & ~state.word19;
        state.word162 = state.word112 ^ state.word27;
        state.word162 = state.word162 ^ state.word57;
        state.word93 = state.word112 ^ state.word93;
        state.word108 = state.word93 ^ state.word108;
        state.word108 = state.word108 & ~state.word3;
        state.word164 = state.word112 & ~state.word27;
        state.word151 = state.word112 & ~state.word27;
        state.word151 = state.word97 ^ state.word151;
        state.word58 = state.word112 ^ state.word58;
        state.word13 = state.word57 & ~state.word58;
        state.word13 = state.word151 ^ state.word13;
        state.word108 = state.word13 ^ state.word108;
        state.word58 = state.word57 & state.word58;
        // word35 & ~word27 is formed twice into word13, because the first copy is consumed by
        // word114 before word13 is reset.
        state.word13 = state.word35 & ~state.word27;
        state.word13 = state.word97 ^ state.word13;
        state.word114 = state.word13 ^ state.word114;
        state.word114 = state.word114 & ~state.word3;
        state.word13 = state.word35 & ~state.word27;
        state.word13 = state.word57 & ~state.word13;
        // The final statements leave word151 holding (word27 | word35) ^ word97 and word130
        // holding word151 | word57. Like every other word written in this method, they remain in
        // the shared state after the call returns, for whatever reads it next.
        state.word151 = state.word27 | state.word35;
        state.word151 = state.word97 ^ state.word151;
        state.word130 = state.word151 | state.word57;

    };


};
