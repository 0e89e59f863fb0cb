#!/usr/bin/env node
/*
 * Stand-in for the eArticle app's backend, for running and testing the app on this machine.
 * It is not the real server: it answers every path that app.api.ApiClient declares, from the
 * seed data in seed.json beside this file, and keeps what the app sends (views, ratings,
 * device tokens, contact messages) in memory only: every start begins again from the seed.
 * Image, logo, avatar and banner fields are plain URL strings from the seed; nothing serves them.
 *
 * Node.js 20, built-in modules only.
 *   node stubs/server/server.js [port]        (or PORT=8089 node stubs/server/server.js)
 * The default port, 8089, is the one ApiClientHolder.DEFAULT_BASE_URL points at.
 * Environment: PORT, HOST (default 127.0.0.1).
 *
 * Every reply is JSON with "status": "success" when the call worked. Bad input gets an HTTP 4xx
 * with {"status": "error", "message": ...}.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');

const DEFAULT_PORT = 8089;
const ARTICLE_PAGE_SIZE = 10;
const CATEGORY_PAGE_SIZE = 10;
const HOME_LIST_SIZE = 5;
const SORT_FIELDS = ['publish_date', 'view_counts', 'avg_rating'];
const MAX_BODY_BYTES = 1024 * 1024;

const PORT = Number(process.argv[2] || process.env.PORT || DEFAULT_PORT);
const HOST = process.env.HOST || '127.0.0.1';

// ---------------------------------------------------------------------------------------------
// State: the seed plus what the app has sent.

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));

const categories = seed.categories.slice().sort((a, b) => a.sort_number - b.sort_number);
const categoriesByUuid = new Map(categories.map((c) => [c.uuid, c]));
const articles = seed.articles.map((a) => ({
  ...a,
  ratings: new Map(Object.entries(a.ratings || {})),
}));
const articlesByUuid = new Map(articles.map((a) => [a.uuid, a]));
for (const a of articles) {
  if (!categoriesByUuid.has(a.category_uuid)) {
    throw new Error(`seed.json: article ${a.uuid} names unknown category ${a.category_uuid}`);
  }
}

// Registered devices: { id, token, device_name, created_at }.
const devices = [];
// Contact messages: { id, name, email, message, received_at }.
const messages = [];
// Notifications, kept for every registered device: { id, title, body, created_at }.
const notificationsKept = seed.notifications.map((n, i) => ({ id: i + 1, ...n }));

function now() {
  // "YYYY-MM-DD HH:MM:SS" in UTC, the format of the articles' publish dates.
  return new Date().toISOString().slice(0, 19).replace('T', ' ');
}

// ---------------------------------------------------------------------------------------------
// JSON shapes, following the app's model classes.

function categoryJson(c) {
  return { uuid: c.uuid, logo: c.logo, sort_number: c.sort_number, name: c.name };
}

function avgRating(a) {
  if (a.ratings.size === 0) return 0;
  let sum = 0;
  for (const v of a.ratings.values()) sum += v;
  return Math.round((sum / a.ratings.size) * 100) / 100;
}

// app.article3.ArticleData, app.home.model.RecentArticle.
function articleJson(a) {
  return {
    uuid: a.uuid,
    publish_date: a.publish_date,
    feature_image: a.feature_image,
    media: a.media,
    view_counts: a.view_counts,
    avg_rating: avgRating(a),
    title: a.title,
    content: a.content,
    category: categoryJson(categoriesByUuid.get(a.category_uuid)),
  };
}

function pageOf(list, page, size) {
  const lastPage = Math.max(1, Math.ceil(list.length / size));
  return { current_page: page, last_page: lastPage, items: list.slice((page - 1) * size, page * size) };
}

// ---------------------------------------------------------------------------------------------
// Request helpers.

class HttpError extends Error {
  constructor(code, message) {
    super(message);
    this.code = code;
  }
}

function send(res, code, body) {
  const text = JSON.stringify(body);
  res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
  res.end(text);
}

function success(res, message, extra) {
  send(res, 200, { status: 'success', ...extra, message });
}

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (chunk) => {
      size += chunk.length;
      if (size > MAX_BODY_BYTES) {
        reject(new HttpError(413, 'Request body is too large'));
        req.destroy();
        return;
      }
      chunks.push(chunk);
    });
    req.on('end', () => resolve(Buffer.concat(chunks).toString('utf8')));
    req.on('error', reject);
  });
}

// Accepts a JSON object or a form-encoded body.
async function readFields(req) {
  const text = await readBody(req);
  if (text.trim() === '') return {};
  const type = (req.headers['content-type'] || '').toLowerCase();
  if (type.includes('application/x-www-form-urlencoded')) {
    return Object.fromEntries(new URLSearchParams(text));
  }
  let value;
  try {
    value = JSON.parse(text);
  } catch (e) {
    throw new HttpError(400, 'The request body is not valid JSON');
  }
  if (value === null || typeof value !== 'object' || Array.isArray(value)) {
    throw new HttpError(400, 'The request body must be a JSON object');
  }
  return value;
}

function text(value) {
  return value === undefined || value === null ? '' : String(value).trim();
}

function pageParam(query) {
  const raw = text(query.get('page'));
  if (raw === '') return 1;
  if (!/^\d+$/.test(raw) || Number(raw) < 1) throw new HttpError(422, 'page must be a whole number from 1');
  return Number(raw);
}

function findArticle(uuid) {
  const article = articlesByUuid.get(uuid);
  if (!article) throw new HttpError(404, 'Article not found');
  return article;
}

function findDevice(token) {
  return devices.find((d) => d.token === token);
}

// ---------------------------------------------------------------------------------------------
// Handlers, one per ApiClient call.

// GET api/home -> app.home.model.HomeResult
function home(req, res) {
  const recent = articles.slice().sort(byField('publish_date', 'desc')).slice(0, HOME_LIST_SIZE);
  const top = articles.slice().sort(byField('view_counts', 'desc')).slice(0, HOME_LIST_SIZE);
  const ads = seed.ads.filter((ad) => ad.status === 1).map((ad) => ({
    uuid: ad.uuid, title: ad.title, ads_image: ad.ads_image, banner_link: ad.banner_link, status: ad.status,
  }));
  success(res, 'Home data', {
    data: {
      recentArticles: recent.map((a) => articleJson(a)),
      topViewsArticles: top.map((a) => articleJson(a)),
      active_ad: ads,
    },
  });
}

// Sorts by one field in the given order; ties go newest first, then by uuid, so pages are stable.
function byField(field, order) {
  const sign = order === 'asc' ? 1 : -1;
  const value = (a) => (field === 'avg_rating' ? avgRating(a) : a[field]);
  return (x, y) => {
    const vx = value(x);
    const vy = value(y);
    if (vx < vy) return -sign;
    if (vx > vy) return sign;
    if (x.publish_date !== y.publish_date) return x.publish_date < y.publish_date ? 1 : -1;
    return x.uuid < y.uuid ? -1 : 1;
  };
}

// GET api/articles?page=&title=&category=&year=&sortBy=&orderBy=&mediaFile=
//   -> app.article3.SearchArticlesResult
function searchArticles(req, res, query) {
  const page = pageParam(query);
  const title = text(query.get('title')).toLowerCase();
  const category = text(query.get('category'));
  const year = text(query.get('year'));
  const sortBy = text(query.get('sortBy')) || 'publish_date';
  const orderBy = (text(query.get('orderBy')) || 'desc').toLowerCase();
  const mediaFile = text(query.get('mediaFile')) || '2';
  if (!SORT_FIELDS.includes(sortBy)) throw new HttpError(422, `sortBy must be one of ${SORT_FIELDS.join(', ')}`);
  if (orderBy !== 'asc' && orderBy !== 'desc') throw new HttpError(422, 'orderBy must be asc or desc');
  if (!['0', '1', '2'].includes(mediaFile)) throw new HttpError(422, 'mediaFile must be 0 (no audio), 1 (with audio) or 2 (all)');
  if (year !== '' && !/^\d{4}$/.test(year)) throw new HttpError(422, 'year must have four digits');
  if (category !== '' && !categoriesByUuid.has(category)) throw new HttpError(404, 'Category not found');

  const hasAudio = (a) => a.media.some((m) => m.type === 'audio');
  const found = articles
    .filter((a) => title === '' || a.title.toLowerCase().includes(title))
    .filter((a) => category === '' || a.category_uuid === category)
    .filter((a) => year === '' || a.publish_date.startsWith(year + '-'))
    .filter((a) => mediaFile === '2' || (mediaFile === '1') === hasAudio(a))
    .sort(byField(sortBy, orderBy));
  const p = pageOf(found, page, ARTICLE_PAGE_SIZE);
  success(res, found.length === 0 ? 'No articles found' : `${found.length} articles found`, {
    data: { current_page: p.current_page, last_page: p.last_page, articles: p.items.map((a) => articleJson(a)) },
  });
}

// GET api/articles/{uuid}?device_name=&device_uuid= -> app.article.ArticleDetailResult
function articleDetail(req, res, query, uuid) {
  const article = findArticle(uuid);
  const deviceUuid = text(query.get('device_uuid'));
  article.view_counts += 1;
  success(res, 'Article', {
    data: { ...articleJson(article), isRated: deviceUuid !== '' && article.ratings.has(deviceUuid) },
  });
}

// POST api/articles/{uuid}/rate {rating, device_name, device_uuid} -> app.rating.RateArticleResult
async function rateArticle(req, res, query, uuid) {
  const body = await readFields(req);
  const article = findArticle(uuid);
  const deviceUuid = text(body.device_uuid);
  const rating = Number(body.rating);
  if (deviceUuid === '') throw new HttpError(422, 'device_uuid is required');
  if (body.rating === undefined || body.rating === null || body.rating === '' || !Number.isFinite(rating)) {
    throw new HttpError(422, 'rating is required');
  }
  if (rating === 0) throw new HttpError(422, 'Please choose a rating first');
  if (rating < 0.5 || rating > 5) throw new HttpError(422, 'rating must be between 0.5 and 5');
  if (article.ratings.has(deviceUuid)) throw new HttpError(409, 'You have already rated this article');
  article.ratings.set(deviceUuid, rating);
  success(res, 'Thank you for rating this article', { data: { avg_rating: avgRating(article), ratings: article.ratings.size } });
}

// GET api/favourites?uuids=["..."]&page= -> app.article2.FavouriteArticleResult
function favourites(req, res, query) {
  const page = pageParam(query);
  const raw = query.get('uuids');
  if (raw === null || raw.trim() === '') throw new HttpError(422, 'uuids is required, as a JSON array of article uuids');
  let uuids;
  try {
    uuids = JSON.parse(raw);
  } catch (e) {
    throw new HttpError(422, 'uuids must be a JSON array of article uuids');
  }
  if (!Array.isArray(uuids) || uuids.some((u) => typeof u !== 'string')) {
    throw new HttpError(422, 'uuids must be a JSON array of article uuids');
  }
  // In the order sent, once each; uuids of articles that no longer exist are left out.
  const found = [...new Set(uuids)].map((u) => articlesByUuid.get(u)).filter(Boolean);
  const p = pageOf(found, page, ARTICLE_PAGE_SIZE);
  success(res, found.length === 0 ? 'No favourite articles' : `${found.length} favourite articles`, {
    data: { current_page: p.current_page, last_page: p.last_page, articles: p.items.map((a) => articleJson(a)) },
  });
}

// GET api/categories?page= -> app.category2.CategoryResult
function categoriesPage(req, res, query) {
  const page = pageParam(query);
  const p = pageOf(categories, page, CATEGORY_PAGE_SIZE);
  success(res, 'Categories', {
    data: { current_page: p.current_page, last_page: p.last_page, categories: p.items.map((c) => categoryJson(c)) },
  });
}

// GET api/categories/all -> app.category2.CategoryResult, every category on one page
function allCategories(req, res) {
  success(res, 'Categories', {
    data: { current_page: 1, last_page: 1, categories: categories.map((c) => categoryJson(c)) },
  });
}

// GET api/author -> app.author.AuthorResult
function author(req, res) {
  const a = seed.author;
  success(res, 'Author', {
    data: { name: a.name, about: a.about, avatar: a.avatar, social_links: a.social_links },
  });
}

// POST api/contact {name, email, message} -> app.message.MsgResult
async function contact(req, res) {
  const body = await readFields(req);
  const entry = { name: text(body.name), email: text(body.email), message: text(body.message) };
  for (const field of ['name', 'email', 'message']) {
    if (entry[field] === '') throw new HttpError(422, `${field} is required`);
  }
  if (!/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(entry.email)) throw new HttpError(422, 'email is not a valid address');
  messages.push({ id: messages.length + 1, ...entry, received_at: now() });
  success(res, 'Thank you, your message has been sent');
}

// POST api/token (form or JSON: token, optional device_name) -> app.notification.PostTokenResult
async function postToken(req, res) {
  const body = await readFields(req);
  const token = text(body.token);
  if (token === '') throw new HttpError(422, 'token is required');
  if (findDevice(token)) {
    success(res, 'Token already registered');
    return;
  }
  const id = devices.length + 1;
  devices.push({ id, token, device_name: text(body.device_name) || 'android', created_at: now() });
  success(res, 'Token registered');
}

// GET api/notifications?token= -> app.notification.NotificationResult, newest first
function notifications(req, res, query) {
  const token = text(query.get('token'));
  if (token === '') throw new HttpError(422, 'token is required');
  const device = findDevice(token);
  if (!device) {
    success(res, 'This device is not registered', { data: [] });
    return;
  }
  const list = notificationsKept
    .slice()
    .sort((x, y) => (x.created_at < y.created_at ? 1 : x.created_at > y.created_at ? -1 : y.id - x.id))
    .map((n) => ({ device_token_id: device.id, title: n.title, body: n.body, created_at: n.created_at, updated_at: n.created_at }));
  success(res, `${list.length} notifications`, { data: list });
}

// ---------------------------------------------------------------------------------------------
// Routing.

const routes = [
  ['GET', /^\/api\/home$/, home],
  ['GET', /^\/api\/articles$/, searchArticles],
  ['GET', /^\/api\/articles\/([^/]+)$/, articleDetail],
  ['POST', /^\/api\/articles\/([^/]+)\/rate$/, rateArticle],
  ['GET', /^\/api\/favourites$/, favourites],
  ['GET', /^\/api\/categories$/, categoriesPage],
  ['GET', /^\/api\/categories\/all$/, allCategories],
  ['GET', /^\/api\/author$/, author],
  ['POST', /^\/api\/contact$/, contact],
  ['POST', /^\/api\/token$/, postToken],
  ['GET', /^\/api\/notifications$/, notifications],
];

async function handle(req, res) {
  const url = new URL(req.url, 'http://localhost');
  const pathname = url.pathname.replace(/\/+$/, '') || '/';
  if (pathname === '/') {
    success(res, 'eArticle stand-in server', { routes: routes.map(([m, r]) => `${m} ${r.source}`) });
    return;
  }
  let pathMatched = false;
  for (const [method, pattern, handler] of routes) {
    const m = pattern.exec(pathname);
    if (!m) continue;
    pathMatched = true;
    if (method !== req.method) continue;
    let args;
    try {
      args = m.slice(1).map((s) => decodeURIComponent(s));
    } catch (e) {
      throw new HttpError(400, 'The path is not validly encoded');
    }
    await handler(req, res, url.searchParams, ...args);
    return;
  }
  if (pathMatched) throw new HttpError(405, `${req.method} is not allowed on ${pathname}`);
  throw new HttpError(404, `No such path: ${pathname}`);
}

const server = http.createServer((req, res) => {
  const started = Date.now();
  res.on('finish', () => {
    console.log(`${new Date().toISOString()} ${req.method} ${req.url} -> ${res.statusCode} (${Date.now() - started} ms)`);
  });
  handle(req, res).catch((err) => {
    if (res.headersSent) return;
    if (err instanceof HttpError) {
      send(res, err.code, { status: 'error', message: err.message });
    } else {
      console.error(err);
      send(res, 500, { status: 'error', message: 'Internal server error' });
    }
  });
});

server.listen(PORT, HOST, () => {
  console.log(`eArticle stand-in server on http://${HOST}:${PORT}/ (${articles.length} articles, ${categories.length} categories)`);
});

for (const signal of ['SIGINT', 'SIGTERM']) {
  process.on(signal, () => {
    server.close(() => process.exit(0));
    server.closeAllConnections();
  });
}
