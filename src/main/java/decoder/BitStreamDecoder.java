/*
 * Turns a bit sequence into text by reading it in three modes kept in state.mode: alphanumeric for
 * 2, extended for 3 and numeric for any other value. decodeAll calls decodeSegment repeatedly from
 * the position where the previous call ended and passes each segment's text through TextConverter.
 * It carries a left-over digit from one call into the next and stops once a call leaves the
 * position unchanged. decodeSegment switches modes on latch bit patterns and stops at an end
 * marker or when a pass advances nothing. Position, mode and the text buffer live in fields reused
 * by every call, and the mode is not reset between calls.
 */
package decoder;

import app.bits.BitSource;
import app.exception.FormatException;
import app.exception.NotFoundException;
import app.result.StepResult;

/**
 * <p>Decodes numeric, alphanumeric and extended character data from a bit source.</p>
 */
public final class BitStreamDecoder {

  public final BitSource bits;
  /**
   * Shared cursor and current mode; decodeSegment resets the position from its argument but keeps
   * the mode left by the previous call.
   */
  public final ReadState state = new ReadState();
  public final StringBuilder buffer = new StringBuilder();

  public BitStreamDecoder(BitSource bs) {
    this.bits = bs;
  }

  /**
   * True when three zero bits start at position; false if fewer than three bits remain.
   */
  public final boolean isTerminator(int position) {

    if (position + 3 > bits.size) {
      return false;
    }

    for (int i = position; i < position + 3; i++) {
      if (bits.bitAt(i)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Matches the five-bit pattern 00100 and ignores bits past the end: with only 00 left it still
   * returns true, while 001 followed by a set bit returns false. At least one bit must remain.
   */
  public final boolean isPadding(int position) {
    if (position + 1 > bits.size) return false;


      for (int i = 0; i < 5; i++) {
        if (i + position < bits.size) {
          if (i == 2) {
            if (!bits.bitAt(position + 2)) {
              return false;
            }
          } else if (bits.bitAt(position + i)) {
            return false;
          }
        }
      }


    return true;
  }

  /**
   * Appends each segment to resultBuilder and returns its full contents, including anything it
   * held before the call.
   */
  public String decodeAll(StringBuilder resultBuilder, int start) throws NotFoundException, FormatException {

    int prevEndingPosition = start;
    String trailingText = null;

    while (true) {

      final DecodeResult decodeOneResult = decodeSegment(prevEndingPosition, trailingText);
      final String appendText = TextConverter.convert(decodeOneResult.text);
      if(appendText!=null) {
        resultBuilder.append(appendText);
      }

      // A left-over digit becomes the prefix of the next segment's buffer.
      trailingText = decodeOneResult.hasValue ? String.valueOf(decodeOneResult.value) : null;

      // A segment that consumed no bits ends the loop; its text has already been appended above.
      if (prevEndingPosition == decodeOneResult.newPosition) {
        break;
      } else {
        prevEndingPosition = decodeOneResult.newPosition;
      }
    }

    return resultBuilder.toString();
  }

  /**
   * Decodes from the given position until the data ends or an end marker is read.
   *
   * @return the decoded text, the position after it and any digit left over
   */
  public DecodeResult decodeSegment(int start, String nextLeftOver) throws FormatException {

    // Three common encoding configurations, three different modes for decoding them....
    buffer.setLength(0); // Clear it.

    // Copy over our old data if it exists.
    if (nextLeftOver != null) {
      // The digit carried from the previous segment is placed ahead of the newly decoded
      // characters.
      buffer.append(nextLeftOver);
    }

    state.position = start;
    boolean shouldBreak;
    boolean positionChanged;
    StepResult result = null;

    // Each pass runs one mode's loop. The outer loop repeats while that pass moved the position
    // and did not hit an end marker, so a mode switch that skipped a latch gets another pass in
    // the new mode.
    do {
      final int currentPosition = state.position;

      if (state.mode == 2) {
        // Alphanumeric mode
        while (true) {

          final boolean isAlphaRemaining;

          // Lookahead: a five-bit value in 5..15 is a digit or '$'; otherwise six bits in 16..62
          // are needed, and 63 or too few bits means no alphanumeric character follows.
          if (state.position + 5 <= bits.size) {
            final int fiveBits = readBits(bits, state.position, 5);
            if (fiveBits >= 5 && fiveBits < 16) {
              isAlphaRemaining = true;
            } else if (state.position + 6 > bits.size) {
              isAlphaRemaining = false;
            } else {
              final int sixBits = readBits(bits, state.position, 6);
              isAlphaRemaining = sixBits >= 16 && sixBits < 63;
            }
          } else {
            isAlphaRemaining = false;
          }

          if (!isAlphaRemaining) {
            // Three zero bits switch to numeric mode. The isPadding pattern switches to extended
            // mode and skips five bits, or jumps to the end when five or fewer remain. If neither
            // matches, nothing advances and the outer loop stops.
            if (isTerminator(state.position)) {
              state.advance(3);
              state.mode = 1;
            } else if (isPadding(state.position)) {
              if (state.position + 5 < bits.size) {
                state.advance(5);
              } else {
                state.position = bits.size;
              }
              state.mode = 3;
            }
            result = new StepResult(false, 2);
            break;
          }

          final CharSegment step;
          final int fiveBits = readBits(bits, state.position, 5);

          if (fiveBits == 15) {
            step = new CharSegment(state.position + 5, '$');
          } else if (fiveBits >= 5 && fiveBits < 15) {
            // Five-bit values 5..14 map to '0'..'9': value 7 gives 7 + 48 - 5 = 50, the character
            // '2'.
            step = new CharSegment(state.position + 5, (char) (fiveBits + 48 - 5));
          } else {
            final int sixBits = readBits(bits, state.position, 6);
            if (sixBits >= 32 && sixBits < 58) {
              // Six-bit values 32..57 map to 'A'..'Z' by adding 33: 32 gives 65 ('A') and 57 gives
              // 90 ('Z').
              step = new CharSegment(state.position + 6, (char) (sixBits + 33));
            } else {
              final char symbol;
              switch (sixBits) {
                case 58:
                  symbol = '*';
                  break;
                case 59:
                  symbol = ',';
                  break;
                case 60:
                  symbol = '-';
                  break;
                case 61:
                  symbol = '.';
                  break;
                case 62:
                  symbol = '/';
                  break;
                default:
                  throw new IllegalStateException("Decoding invalid alphanumeric value: "
                      .concat(String.valueOf(sixBits)));
              }
              step = new CharSegment(state.position + 6, symbol);
            }
          }

          state.position = step.position;

          // '$' marks the end of the data
          if (step.value == '$') {
            // '$' ends the segment as done; the marker itself is never appended.
            result = new StepResult(new DecodeResult(state.position, buffer.toString()), true);
            break;
          }
          buffer.append(step.value);
        }
      } else if (state.mode == 3) {
        // Extended character mode
        while (true) {

          final boolean isExtendedRemaining;

          // The lookahead for extended mode tries widths 5, 7 and 8: 5..15 in five bits, 64..115
          // in seven and 232..252 in eight.
          if (state.position + 5 <= bits.size) {
            final int fiveBits = readBits(bits, state.position, 5);
            if (fiveBits >= 5 && fiveBits < 16) {
              isExtendedRemaining = true;
            } else if (state.position + 7 > bits.size) {
              isExtendedRemaining = false;
            } else {
              final int sevenBits = readBits(bits, state.position, 7);
              if (sevenBits >= 64 && sevenBits < 116) {
                isExtendedRemaining = true;
              } else if (state.position + 8 > bits.size) {
                isExtendedRemaining = false;
              } else {
                final int eightBits = readBits(bits, state.position, 8);
                isExtendedRemaining = eightBits >= 232 && eightBits < 253;
              }
            }
          } else {
            isExtendedRemaining = false;
          }

          if (!isExtendedRemaining) {
            if (isTerminator(state.position)) {
              state.advance(3);
              state.mode = 1;
            } else if (isPadding(state.position)) {
              if (state.position + 5 < bits.size) {
                state.advance(5);
              } else {
                state.position = bits.size;
              }
              // Padding here returns to alphanumeric mode, the reverse of the alphanumeric branch.
              state.mode = 2;
            }
            result = new StepResult(false, 2);
            break;
          }

          final CharSegment step;
          final int fiveBits = readBits(bits, state.position, 5);

          if (fiveBits == 15) {
            step = new CharSegment(state.position + 5, '$');
          } else if (fiveBits >= 5 && fiveBits < 15) {
            step = new CharSegment(state.position + 5, (char) (fiveBits + 48 - 5));
          } else {
            final int sevenBits = readBits(bits, state.position, 7);
            if (sevenBits >= 64 && sevenBits < 90) {
              // Seven-bit values 64..89 add 1 for 'A'..'Z'; 90..115 add 7 for 'a'..'z', so 90
              // gives 97 ('a').
              step = new CharSegment(state.position + 7, (char) (sevenBits + 1));
            } else if (sevenBits >= 90 && sevenBits < 116) {
              step = new CharSegment(state.position + 7, (char) (sevenBits + 7));
            } else {
              final char symbol;
              switch (readBits(bits, state.position, 8)) {
                case 232:
                  symbol = '!';
                  break;
                case 233:
                  symbol = '"';
                  break;
                case 234:
                  symbol = '%';
                  break;
                case 235:
                  symbol = '&';
                  break;
                case 236:
                  symbol = '\'';
                  break;
                case 237:
                  symbol = '(';
                  break;
                case 238:
                  symbol = ')';
                  break;
                case 239:
                  symbol = '*';
                  break;
                case 240:
                  symbol = '+';
                  break;
                case 241:
                  symbol = ',';
                  break;
                case 242:
                  symbol = '-';
                  break;
                case 243:
                  symbol = '.';
                  break;
                case 244:
                  symbol = '/';
                  break;
                case 245:
                  symbol = ':';
                  break;
                case 246:
                  symbol = ';';
                  break;
                case 247:
                  symbol = '<';
                  break;
                case 248:
                  symbol = '=';
                  break;
                case 249:
                  symbol = '>';
                  break;
                case 250:
                  symbol = '?';
                  break;
                case 251:
                  symbol = '_';
                  break;
                case 252:
                  symbol = ' ';
                  break;
                default:
                  throw FormatException.getInstance();
              }
              step = new CharSegment(state.position + 8, symbol);
            }
          }

          state.position = step.position;

          // '$' marks the end of the data
          if (step.value == '$') {
            result = new StepResult(new DecodeResult(state.position, buffer.toString()), true);
            break;
          }
          buffer.append(step.value);
        }
      } else {
        // Numeric mode
        while (true) {

          final boolean isNumericRemaining;

          // With seven or more bits left, a digit pair follows unless the first four bits are all
          // zero; with fewer, any four remaining bits form a single digit.
          if (state.position + 7 <= bits.size) {
            boolean leadingBitSet = false;
            for(int i=state.position;!leadingBitSet && i<state.position + 3;i++) {
              if (bits.bitAt(i)) {
                leadingBitSet = true;
              }
            }

            if (leadingBitSet) {
              isNumericRemaining = true;
            } else {
              isNumericRemaining = bits.bitAt(state.position + 3);
            }

          } else {
            isNumericRemaining = state.position + 4 <= bits.size;
          }

          if (!isNumericRemaining) {

            final boolean isByteEndRemaining;

            // Four zero bits (or fewer, if the data ends first) latch into alphanumeric mode and
            // are skipped; otherwise the position stays and the outer loop ends.
            if (state.position + 1 <= bits.size) {

              int allNumericUtil5 = 1;
              for (int i = 0; allNumericUtil5 == 1 && i < 4; i++) {

                if (i + state.position < bits.size) {
                  if (bits.bitAt(i + state.position)) {
                    allNumericUtil5 = 0;
                  }
                }

              }

              isByteEndRemaining = allNumericUtil5 == 1;
            } else {
              isByteEndRemaining = false;
            }

            if (isByteEndRemaining) {
              state.mode = 2;
              state.advance(4);
            }
            result = new StepResult(false, 2);
            break;
          }

          final Segment step;

          // A digit value of 10 marks the end of the numeric data
          if (state.position + 7 > bits.size) {
            // Fewer than seven bits left: a single four-bit digit
            int lastFourBits = readBits(bits, state.position, 4);
            // A final four-bit value v gives digit v - 1 followed by the end marker 10, and 0
            // gives no digit at all; either way the position jumps to the end of the data.
            if (lastFourBits == 0) {
              step = new Segment(bits.size, 10, 10);
            } else {
              step = new Segment(bits.size, lastFourBits - 1, 10);
            }
          } else {
            // Seven bits minus 8 encode two digits in base 11, where 10 means none: 45 gives 37,
            // and 37 / 11 = 3 and 37 % 11 = 4 append "34". The lookahead guarantees the raw value
            // is at least 8.
            final int nextNumbers = readBits(bits, state.position, 7) - 8;
            final int firstNumbers = nextNumbers / 11;
            final int lastNumber = nextNumbers % 11;
            step = new Segment(state.position + 7, firstNumbers, lastNumber);
          }

          // We have a new state
          state.position = step.position;

          // A first digit of 10 ends the segment; a second digit other than 10 is returned as the
          // left-over value instead of being appended, so decodeAll can carry it forward.
          if (step.first == 10) {
            final DecodeResult endResult = step.second == 10
                ? new DecodeResult(state.position, buffer.toString())
                : new DecodeResult(state.position, buffer.toString(), step.second);
            result = new StepResult(endResult, true);
            break;
          } else {

            buffer.append(step.first);

            if (step.second != 10) {
              buffer.append(step.second);
            } else {
              // A pair such as 5 and 10 appends 5 and then ends the segment.
              result = new StepResult(new DecodeResult(state.position, buffer.toString()), true);
              break;
            }

          }

        }
      }

      // Every exit of the mode loops sets result, so it is never null here.
      shouldBreak = result.done;
      positionChanged = currentPosition != state.position;

    } while (positionChanged && !shouldBreak);


    final int subsequentPosition = state.position;


    {
      // Only an end step carrying a left-over digit passes it through; otherwise the returned
      // result holds just the position and the buffer.
      final DecodeResult decodeResult = (DecodeResult) result.result;
      if (decodeResult != null && decodeResult.hasValue) {
        return new DecodeResult(subsequentPosition, buffer.toString(), decodeResult.value);
      }
    }


    return new DecodeResult(subsequentPosition, buffer.toString());
  }

  /**
   * Reads numBits bits starting at offset, most significant first: bits 1, 0, 1 give 5. It works
   * like readBits but on this decoder's own source.
   */
  public int readBitsAt(int offset, int numBits) {
      int count = 0;
      for (int i = 0; i < numBits; ++i) {
        if (bits.bitAt(offset + i)) {
          count |= 1 << (numBits - i - 1);
        }
      }
      return count;
    }


  public static int readBits(BitSource bits, int begin, int bitCount) {
    int count = 0;
    for (int i = 0; i < bitCount; ++i) {
      if (bits.bitAt(begin + i)) {
        count |= 1 << (bitCount - i - 1);
      }
    }

    return count;
  }

}
