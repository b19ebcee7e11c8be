/*
 * Runs two shops on one screen, chosen by GameData.pondIndex: with 1 the player browses five
 * tackle sections and buys items into the bag arrays in GameData, and with 2 the player picks a
 * place and a number of days for a trip. keyPressed is the only place that changes the selection
 * state (section, itemIndex, quantity); it clamps that state, performs a purchase by appending to
 * a bag and deducting GameData.money, or sets a full or insufficient-funds flag. paint reads the
 * same state and flags and draws the listing with any warning box on top. Arrow keys clear the
 * warnings; key 9 resets the selection and returns to the menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ShopCanvas extends Canvas {

    /**
     * Supplies the buy sound player, the shared background image and the return to the menu.
     */
    private Midlet midlet;
    /**
     * Stays within 0..4 after every key press: 0 rods, 1 reels, 2 lines, 3 hooks, 4 bait.
     */
    private int section;            // раздел магазина
    /**
     * Index into the current section's catalog arrays in tackle mode, or into places in trip mode;
     * both modes share it, and in the bait section its lowest value is 1.
     */
    private int itemIndex = 0;
    private int quantity = 1;             // 1-10 дней
    /**
     * Set both when the bait listing is painted and again at the moment of purchase, so the shown
     * count and the bought count agree.
     */
    private int pieceCount;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Set by a purchase that costs more than GameData.money; only the arrow keys set it back to
     * false.
     */
    private boolean insufficientFunds = false;

    /**
     * Trip destinations indexed by itemIndex, clamped to 0..6; choosing entry 0 ends any trip
     * without charging.
     */
    String[] places = {
        "дом", "лиман", "устье", "причерноморье", "левобережье", "низовье",
        "гирей"
    };

    public ShopCanvas(Midlet m) {
        midlet = m;
        setFullScreenMode(true);
    }


    /**
     * Draws a framed box over the middle of the screen; callers draw it after the listing so it
     * covers it.
     */
    private static void drawMessage(String title, String message, Graphics g) {
        g.setColor(148, 56, 8);
        g.fillRoundRect(20, 35, 136, 106, 10, 10);
        g.setColor(255, 255, 255);
        g.fillRoundRect(22, 37, 132, 102, 10, 10);
        g.setColor(0, 0, 0);
        g.drawString(title, 88, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString(message, 88, 90, Graphics.TOP | Graphics.HCENTER);
    }
    public final void paint(Graphics g) {
        g.setFont(font);
        g.drawImage(midlet.menuScreen.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString("магазин",10, 5, Graphics.LEFT | Graphics.TOP);
        g.drawString("ДЕНЬГИ", 88, 165, Graphics.TOP | Graphics.HCENTER);
        g.drawString(new StringBuffer().append("").append(GameData.money).append(" руб").toString(), 88, 190, Graphics.TOP | Graphics.HCENTER);
        if (GameData.pondIndex == 1) {                 // удочки снасти 
            g.drawString("Инфо:", 15, 100, Graphics.LEFT | Graphics.TOP);
            if (section == 4) {
                g.drawString("Имя:", 15, 70, Graphics.LEFT | Graphics.TOP);   // наживка
            } else {
                g.drawString("Фирма:", 15, 70, Graphics.LEFT | Graphics.TOP);   //для покупки удочек,катушек,лесок
            }
            g.drawString("Цена:", 15, 130, Graphics.LEFT | Graphics.TOP);
            if (section == 0) { // удочки -магазин-
                g.drawString("УДОЧКИ", 88, 40, Graphics.TOP | Graphics.HCENTER);
                g.drawString(GameData.rodNames[itemIndex], 165, 70, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append((int) GameData.rodPowers[itemIndex]).append(" кг").toString(), 165, 100, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append(GameData.rodPrices[itemIndex]).append(" руб").toString(), 165, 130, Graphics.TOP | Graphics.RIGHT);
            }
            if (section == 1) {
                g.drawString("КАТУШКИ", 88, 40, Graphics.TOP | Graphics.HCENTER);
                g.drawString(GameData.reelNames[itemIndex], 165, 70, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append(GameData.reelBearings[itemIndex]).append(" подш").toString(), 165, 100, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append(GameData.reelPrices[itemIndex]).append(" руб").toString(), 165, 130, Graphics.TOP | Graphics.RIGHT);
            }
            if (section == 2) {
                g.drawString("ЛЕСКА", 88, 40, Graphics.TOP | Graphics.HCENTER);
          // Line entries 0 to 5 show the first type label and 6 to 11 the second; the upper clamp
          // for this section is 11.
          if (itemIndex < 6) {
              g.drawString("обычная", 165, 70, Graphics.TOP | Graphics.RIGHT);
          }
          if (itemIndex > 5) {
              g.drawString("монолить", 165, 70, Graphics.TOP | Graphics.RIGHT);
                }
          
                g.drawString(new StringBuffer().append("").append((int) GameData.lineStrengths[itemIndex]).append(" кг").toString(), 165, 100, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append(GameData.linePrices[itemIndex]).append(" руб").toString(), 165, 130, Graphics.TOP | Graphics.RIGHT);
            }
            if (section == 3) {
                g.drawString("КРЮЧКИ", 88, 40, Graphics.TOP | Graphics.HCENTER);
                // The maker label is fixed for every hook, and the entry's name goes in the info
                // row.
                g.drawString("super", 165, 70, Graphics.TOP | Graphics.RIGHT);
                 g.drawString(GameData.hookNames[itemIndex], 165, 100, Graphics.TOP | Graphics.RIGHT);
                g.drawString(new StringBuffer().append("").append(GameData.hookPrices[itemIndex]).append(" руб").toString(), 165, 130, Graphics.TOP | Graphics.RIGHT);
            }
            if (section == 4) {
                g.drawString("НАЖИВКА", 88, 40, Graphics.TOP | Graphics.HCENTER);
                g.drawString(GameData.baitNames[itemIndex], 165, 70, Graphics.TOP | Graphics.RIGHT);
                // Bait item 14 is sold as a single piece and every other bait in packs of 30. The
                // purchase sets the same value for the item it buys.
                if (itemIndex != 14) {
                    pieceCount = 30;
                    g.drawString(new StringBuffer().append("").append(pieceCount).append(" шт").toString(), 165, 100, Graphics.TOP | Graphics.RIGHT);
                } else {
                    pieceCount = 1;
                    g.drawString(new StringBuffer().append("").append(pieceCount).append(" шт").toString(), 165, 100, Graphics.TOP | Graphics.RIGHT);
                }
                g.drawString(new StringBuffer().append("").append(GameData.baitPrices[itemIndex]).append(" руб").toString(), 165, 130, Graphics.TOP | Graphics.RIGHT);
            }
            // Each set flag draws its own box in the same place, so a later box covers an earlier
            // one.
            if (GameData.bagRodsFull) {
                drawMessage("удочка", "не помещается", g);
            }
            if (GameData.bagReelsFull) {
                drawMessage("катушка", "не помещается", g);
            }
            if (GameData.bagLinesFull) {
                drawMessage("леска", "не помещается", g);
            }
            if (GameData.bagHooksFull) {
                drawMessage("крючок", "не помещается", g);
            }
            if (GameData.bagBaitsFull) {
                drawMessage("наживка", "не помещается", g);
            }
        }
        // ---поездка
        
        if (GameData.pondIndex == 2) {    
            g.drawString("КУБАНЬ", 88, 40, Graphics.TOP | Graphics.HCENTER);
            g.drawString(places[itemIndex], 88, 80, Graphics.TOP | Graphics.HCENTER);
            g.drawString(new StringBuffer().append("на ").append(quantity).append(" д.").toString(), 88, 100, Graphics.TOP | Graphics.HCENTER);
            // The trip price is 2000 per day, so 3 days shows "6000 руб"; the purchase deducts the
            // same amount.
            g.drawString(new StringBuffer().append("").append(quantity * 2000).append(" руб").toString(), 88, 120, Graphics.TOP | Graphics.HCENTER);
        }
        // Drawn last and in both modes, so it covers any other box.
        if (insufficientFunds) {
            drawMessage("денег", "недостаточно", g);
        }
    }

    protected final void keyPressed(int keyCode) {
        // The buy sound plays before any shop handling, and only when the sound or the buy sound
        // is on.
        if (GameData.soundOn || GameData.buySoundOn) {
            if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {   //нажата 5  ли  средняя кнопка
                midlet.soundPlayer.play();
            }
        }
        if (GameData.pondIndex == 1) {   // магазин снастей
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                itemIndex--;    //вверх
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                itemIndex++; //вниз
            }

            // Changing section always restarts at the first item; section may briefly be -1 or 5
            // here and is clamped after the purchase code.
            if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) { // категория
                itemIndex = 0;
                section--;
            }
            if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) { // категория
                itemIndex = 0;
                section++;
            }
            if (keyCode == -3 || keyCode == Canvas.KEY_NUM4 || keyCode == -4 || keyCode == Canvas.KEY_NUM6 ) {
                // Entering the bait section moves to item 1, matching the lower limit for that
                // section further down.
                if(section == 4) {itemIndex = 1;}
                                }

            if (keyCode == Canvas.KEY_NUM9) {   //выход -в меню-
                section = 0;
                itemIndex = 0;
                midlet.returnToMenu();
            }
            // Upper limits per section: 5 rods, 4 reels, 11 lines, 9 hooks, and the last bait
            // name; they run before any purchase, so a purchase always indexes a listed item.
            if (section == 0 && itemIndex > 5) {  //   лимит удочки
                itemIndex = 5;
            }
            if (section == 1 && itemIndex > 4) {  //   лимит  катушки
                itemIndex = 4;
            }
            if (section == 2 && itemIndex > 11) {  //   лимит лески
                itemIndex = 11;
            }
            if (section == 3 && itemIndex > 9) {  //   лимит крючков
                itemIndex = 9;
            }
            if (section == 4 && itemIndex > GameData.baitNames.length - 1) {  //   лимиит на наж
                itemIndex = GameData.baitNames.length - 1;
            }
            if (itemIndex < 0) {
                itemIndex = 0; //  лимиит верха
            }
             // Pressing up on bait item 1 gives 0, the general clamp leaves it at 0, and this step
             // puts it back to 1.
             if (itemIndex <= 0 && section == 4) {
                itemIndex = 1; //  лимиит наж
            }
            // Every purchase follows the same rule: lastBagRod is the index of the last filled
            // slot and -1 means empty, lower values are raised to -1, and with 5 slots the bag is
            // full once it reaches 4. Otherwise an affordable rod is written into the next slot
            // and paid for, and an unaffordable one only raises the warning.
            if (section == 0 && (keyCode == Canvas.KEY_NUM5 || keyCode == -5)) {      //центр КУПИ
                if (GameData.lastBagRod < -1) {
                    GameData.lastBagRod = -1;
                }
                if (GameData.lastBagRod == GameData.bagRodNames.length - 1) {
                    GameData.bagRodsFull = true;
                } else if (GameData.rodPrices[itemIndex] <= GameData.money) {
                    GameData.lastBagRod++;
                    GameData.bagRodNames[GameData.lastBagRod] = GameData.rodNames[itemIndex];
                    GameData.bagRodPowers[GameData.lastBagRod] = GameData.rodPowers[itemIndex];
                    GameData.money -= GameData.rodPrices[itemIndex];
                } else {
                    insufficientFunds = true;
                }
            }

            if (section == 1 && (keyCode == Canvas.KEY_NUM5 || keyCode == -5)) {
                if (GameData.lastBagReel < -1) {
                    GameData.lastBagReel = -1;
                }
                if (GameData.lastBagReel == GameData.bagReelNames.length - 1) {
                    GameData.bagReelsFull = true;
                } else if (GameData.reelPrices[itemIndex] <= GameData.money) {
                    GameData.lastBagReel++;
                    GameData.bagReelNames[GameData.lastBagReel] = GameData.reelNames[itemIndex];
                    GameData.bagReelBearings[GameData.lastBagReel] = GameData.reelBearings[itemIndex];
                    // Reels also carry their capacity into the bag.
                    GameData.bagReelCapacities[GameData.lastBagReel] = GameData.reelCapacities[itemIndex];
                    GameData.money -= GameData.reelPrices[itemIndex];
                } else {
                    insufficientFunds = true;
                }
            }

            if (section == 2 && (keyCode == Canvas.KEY_NUM5 || keyCode == -5)) {
                if (GameData.lastBagLine < -1) {
                    GameData.lastBagLine = -1;
                }
                if (GameData.lastBagLine == GameData.bagLineTypes.length - 1) {
                    GameData.bagLinesFull = true;
                } else if (GameData.linePrices[itemIndex] <= GameData.money) {
                    GameData.lastBagLine++;
                    GameData.bagLineTypes[GameData.lastBagLine] = GameData.lineTypes[itemIndex];
                    GameData.bagLineStrengths[GameData.lastBagLine] = GameData.lineStrengths[itemIndex];
                    // Every line bought goes into the bag with a length of 100.
                    GameData.bagLineLengths[GameData.lastBagLine] = 100;
                    GameData.money -= GameData.linePrices[itemIndex];
                } else {
                    insufficientFunds = true;
                }
            }

            if (section == 3 && (keyCode == Canvas.KEY_NUM5 || keyCode == -5)) {      //центр КУПИ
                if (GameData.lastBagHook < -1) {
                    GameData.lastBagHook = -1;
                }
                if (GameData.lastBagHook == GameData.bagHookNames.length - 1) {
                    GameData.bagHooksFull = true;
                } else if (GameData.hookPrices[itemIndex] <= GameData.money) {
                    GameData.lastBagHook++;
                    GameData.bagHookNames[GameData.lastBagHook] = GameData.hookNames[itemIndex];
                    GameData.bagHookNumbers[GameData.lastBagHook] = GameData.hookNumbers[itemIndex];
                    // Each hook purchase puts 10 hooks in the bag.
                    GameData.bagHookCounts[GameData.lastBagHook] = 10;
                    GameData.money -= GameData.hookPrices[itemIndex];
                } else {
                    insufficientFunds = true;
                }
            }

            //  ------------наживка
            if (section == 4 && (keyCode == Canvas.KEY_NUM5 || keyCode == -5)) {      //центр КУПИ
                boolean merged = false;
                if (GameData.lastBagBait < -1) {
                    GameData.lastBagBait = -1;
                }
                // The full check comes before the name search, so once the last slot is used no
                // bait can be bought, even one already in the bag.
                if (GameData.lastBagBait == GameData.bagBaitNames.length - 1) {
                    GameData.bagBaitsFull = true;
                } else if (GameData.baitPrices[itemIndex] <= GameData.money) {
                    // The count is worked out again here rather than taken from the last paint: 30
                    // pieces, or 1 for item 14.
                    pieceCount = itemIndex != 14 ? 30 : 1;
                    // такая наживка уже есть - добавляем к ней
                    for (int i = 0; i < GameData.bagBaitNames.length; i++) {
                        // The scan runs over every slot without stopping, so each slot holding the
                        // same name gets the pieces.
                        if (GameData.baitNames[itemIndex].equals(GameData.bagBaitNames[i])) {
                            GameData.bagBaitCounts[i] += pieceCount;
                            merged = true;
                        }
                    }
                    // A bait not yet in the bag takes the next slot along with its catalog id and
                    // icon coordinates.
                    if (!merged) {
                        GameData.lastBagBait++;
                        GameData.bagBaitNames[GameData.lastBagBait] = GameData.baitNames[itemIndex];
                        GameData.bagBaitCounts[GameData.lastBagBait] = pieceCount;
                        GameData.bagBaitIds[GameData.lastBagBait] = itemIndex;
                        GameData.bagBaitIconX[GameData.lastBagBait] = GameData.baitIconX[itemIndex];
                        GameData.bagBaitIconY[GameData.lastBagBait] = GameData.baitIconY[itemIndex];
                    }
                    // Paid once per purchase, whether the pieces were added to an existing slot or
                    // to a new one.
                    GameData.money -= GameData.baitPrices[itemIndex];
                } else {
                    insufficientFunds = true;
                }
            }
            if (section < 0) {
                section = 0;
            }

            // Moving right past the bait section stays on bait at item 1, since the lower bait
            // clamp has already run this press.
            if (section > 4) {
                section = 4;
                itemIndex = 1;
            }
        }
        // Up and down choose the place, left and right change the number of days.
        if (GameData.pondIndex == 2) {    // внутри экрана покупки  поездок
            if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                itemIndex--;    //вверх
            }
            if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                itemIndex++; //вниз
            }
            if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                quantity--;
            }
            if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                quantity++;
            }
            if (keyCode == Canvas.KEY_NUM9) { //выход -в меню-
                itemIndex = 0;
                quantity = 1;
                midlet.returnToMenu();
            }
            if (keyCode == -5 || keyCode == Canvas.KEY_NUM5) {      //центр КУПИ
                // Entry 0 ends the trip: all trip fields are cleared and nothing is charged.
                if (itemIndex == 0) {
                    GameData.tripPlace = itemIndex;
                    GameData.tripLength = 0;
                    GameData.tripTicks = 0;
                    GameData.tripActive = false;
                    midlet.returnToMenu();
                    itemIndex = 0;
                    quantity = 1;
                } else if (GameData.money >= quantity * 2000) {
                    GameData.money -= quantity * 2000;
                    GameData.tripPlace = itemIndex;
                    GameData.tripLength = quantity * 288;
                    GameData.tripTicks = 0;
                    GameData.tripActive = true;
                    midlet.returnToMenu();
                    itemIndex = 0;
                    quantity = 1;
                } else {
                    insufficientFunds = true;
                }
            }
            // These clamps run after the buy step, but the buy key never moves the selection, so
            // the values bought were already clamped on an earlier key press.
            if (itemIndex < 0) {
                itemIndex = 0; //  лимиит верха
            }
            if (itemIndex > 6) {
                itemIndex = 6; // лимиит  нижа
            }
            if (quantity <= 0) {
                quantity = 1;
            }
            if (quantity > 10) {
                quantity = 10; // количество дней
            }
        }

        // Any arrow key, in either mode, clears every warning box; the buy key and key 9 leave
        // them as they are.
        if (keyCode == -1 || keyCode == Canvas.KEY_NUM2 || keyCode == -2 || keyCode == Canvas.KEY_NUM8 || keyCode == -3 || keyCode == Canvas.KEY_NUM4 || keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
            insufficientFunds = false;
            GameData.bagBaitsFull = false;
            GameData.bagHooksFull = false;
            GameData.bagLinesFull = false;
            GameData.bagReelsFull = false;
            GameData.bagRodsFull = false;
        }
        repaint();
    }
}
